/*
 * Holds plain fields that LitePal stores as columns of a logmodel table. Being Serializable lets
 * LogActivity receive an entry through its intent.
 */
package landavio.com.dsjdfrkv.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * One growth log entry, stored with LitePal.
 */
public class LogModel extends LitePalSupport implements Serializable {
    private long id;
    private String content;
    /**
     * A formatted text timestamp that LogActivity sets once, not a Date.
     */
    private String date;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

/*
 * Uses the platform's one-line list row, so each string is shown as the text of a single TextView.
 */
package landavio.com.dsjdfrkv.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Rows of the voice switcher popup, one label each.
 */
public class SwitcherAdapter extends ArrayAdapter<String> {
    public SwitcherAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}

/*
 * Plays a random cat or dog sound clip when the text box is not empty, and hosts a one-page pager
 * of articles whose taps come back through onArticleAction. initViews builds the top bar, the tab
 * list and the pager. An article action either opens a detail screen or plays the article's url.
 * The play button draws a bundled clip for the animal picked in the switcher popup. playVoice,
 * onPrepared and releasePlayer share one MediaPlayer field under the fragment's lock, and onPause
 * releases it so sound stops when the screen leaves the front.
 */
package landavio.com.dsjdfrkv.fragment;

import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import djwu.dsai34ds.com.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import landavio.com.dsjdfrkv.activity.ArticleDetailActivity;
import landavio.com.dsjdfrkv.adapter.SwitcherAdapter;
import landavio.com.dsjdfrkv.adapter.TabAdapter;
import landavio.com.dsjdfrkv.base.BaseListFragment;
import landavio.com.dsjdfrkv.page.ChildFragment;
import landavio.com.dsjdfrkv.decoration.GridSpaceItemDecoration;
import landavio.com.dsjdfrkv.entity.ArticleModel;
import landavio.com.dsjdfrkv.entity.TabModel;
import landavio.com.dsjdfrkv.util.ArticleSelectListener;
import landavio.com.dsjdfrkv.data.VoiceRepository;

public class TabFrament extends BaseListFragment implements ArticleSelectListener {

    @BindView(R.id.btnList)
    RecyclerView btnList;
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.qib_switcher)
    QMUIAlphaTextView qibSwitcher;
    @BindView(R.id.et_content)
    EditText etContent;

    private TabAdapter adapter;
    /**
     * Pager pages, indexed the same way as the tab positions in onTabItemClick.
     */
    private ArrayList<ChildFragment> fragments;
    private QMUIPopup popupMenu;
    /**
     * Set only while onArticleAction runs, then reset to null at its end.
     */
    private ArticleModel article;
    // 发起点击事件的View的id
    private int clickedViewId = -1;
    // 播放动物的类型 0 猫 1 狗
    private int animalType = 0;
    // 当前执行的操作 0 详情 1 播放语音 -1 默认 无意义
    private int actionType = -1;

    /**
     * The one current player; it is replaced or released only while the fragment's lock is held,
     * and after a release the field still points at the released object.
     */
    private MediaPlayer player;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab;
    }

    /**
     * The single page is a TypeFragment of type 2 with this fragment as its listener. Swiping is
     * turned off, so the page changes only through onTabItemClick.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(TypeFragment.newInstance(2, this));
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        pager.setSwipeable(false);
    }

    private void onTopBarClick(View v){
        finish();
    }

    private void onTabItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tab position is also the pager index, so the tabs and the fragments list must stay
        // in the same order; false switches pages without a scroll animation.
        this.adapter.selectItem(position);
        pager.setCurrentItem(position, false);
    }

    private void playVoice(final String path, final int source) {
        // Setup runs on a new thread, so the caller does not wait while the file or url is opened.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The previous player is stopped and released before the field is replaced, so
                // only one player holds media resources at a time. The screen's lock is held
                // throughout, so neither a second play nor onPause can release or replace the
                // player while it is being set up.
                synchronized (TabFrament.this) {
                    releasePlayer();
                    player = new MediaPlayer();
                    try {
                        player.reset();
                        // Source 1 hands the path to the player as is, a file path or url. Source
                        // 0 reads a bundled asset: the name n opens voice/n.mp3.
                        if (source != 0) {
                            player.setDataSource(path);
                        } else {
                            AssetFileDescriptor afd = activity.getAssets().openFd("voice/" + path+ ".mp3");
                            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                            // The descriptor can be closed once setDataSource returns, because the
                            // player keeps its own reference to the file.
                            afd.close();
                        }
                        // prepareAsync returns at once and playback starts in onPrepared. On an
                        // IOException the error is only printed, and the listener is still
                        // attached.
                        player.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Only the newest player plays, and only while the screen is in front.
                            synchronized (TabFrament.this) {
                                if (mp == player && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                                    player.start();
                                    startPlayAnimation();
                                } else mp.release();
                            }
                        }
                    });
                }
            }
        }.start();

    }

    @Override
    protected void initViews() {
        initFragments();
        topBar.setTitle("动物翻译器");
        topBar.addLeftBackImageButton().setOnClickListener(this::onTopBarClick);
        // The tab list starts empty; any tabs added later map by position onto the pager pages.
        List<TabModel> tabs = new ArrayList<>();
        adapter = new TabAdapter(tabs);
        btnList.setLayoutManager(new GridLayoutManager(context, 1));
        btnList.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(context, 0), QMUIDisplayHelper.dp2px(context, 50)));
        btnList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onTabItemClick);
    }

    private void initPopup(){
        // The list order sets animalType: position 0 is the cat entry and position 1 is the dog
        // entry, which matches the image switch below and the voice lists in onClick.
        String[] sliderTitle = new String[]{
                "人-猫", "人-狗"
        };
        SwitcherAdapter adapter = new SwitcherAdapter(context, Arrays.asList(sliderTitle));
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                qibSwitcher.setText(adapter.getItem(position));
                animalType = position;
                switch (animalType){
                    case 0:
                        img.setImageResource(R.mipmap.icon_cat);
                        break;
                    case 1:
                        img.setImageResource(R.mipmap.icon_dog);
                        break;
                }
                if (popupMenu != null){
                    popupMenu.dismiss();
                }
            }
        };
        QMUIPopup popup = QMUIPopups.listPopup(context, QMUIDisplayHelper.dpToPx(97), QMUIDisplayHelper.dpToPx(100), adapter, onItemClickListener);
        popup.bgColor(Color.WHITE);
        popup.radius(QMUIDisplayHelper.dpToPx(8));
        popup.shadow(true);
        popup.edgeProtection(QMUIDisplayHelper.dpToPx(15));
        popup.offsetX(QMUIDisplayHelper.dpToPx(15));
        popup.offsetYIfTop(QMUIDisplayHelper.dpToPx(16));
        // The popup is built on the first switcher tap and cached in popupMenu, so later taps
        // reuse it.
        popupMenu = popup;
    }

    @Override
    public void onArticleAction(ArticleModel article, int type) {
        // The article and action live in fields only for this call and are reset at the end, so
        // the next callback never sees stale values.
        this.article = article;
        this.actionType = type;
        beforeAction();
        // Action 0 opens the detail screen for the article; action 1 plays article.url through
        // playVoice with source 1.
        switch (actionType){
            case 0:
                ArticleDetailActivity.start(context, this.article);
                break;
            case 1:
                playVoice(this.article.url, 1);
                break;
        }
        switch (type){
            case R.id.qib_play:
                String content = etContent.getText().toString();
                String voice = "";
                Random random = new Random();
                if (!TextUtils.isEmpty(content)){
                    switch (animalType){
                        case 0:
                            voice = VoiceRepository.getCatVoices().get(random.nextInt(15));
                            break;
                        case 1:
                            voice = VoiceRepository.getDogVoices().get(random.nextInt(15));
                            break;
                    }
                    boolean autoPlay = !TextUtils.isEmpty(voice);
                    releasePlayer();
                    if (autoPlay) playVoice(voice, 0);
                }else showTip(btnList,"输入内容为空");
                break;
            case R.id.qib_switcher:
                if (popupMenu == null)
                    initPopup();
                popupMenu.show(qibSwitcher);
                break;
        }
        this.article = null;
        this.actionType = -1;
    }

    @OnClick({R.id.qib_switcher, R.id.mine, R.id.qib_play})
    public void onClick(View view) {
        clickedViewId = view.getId();
        beforeAction();
        // No case matches mine, so a tap on it runs only beforeAction.
        switch (clickedViewId){
            case R.id.qib_play:
                String content = etContent.getText().toString();
                String voice = "";
                Random random = new Random();
                // Empty text shows a tip anchored on btnList and plays nothing. Otherwise an index
                // from 0 to 14 is drawn, so each voice list needs at least 15 entries; for
                // example, animalType 1 and a draw of 7 play dog entry 7.
                if (!TextUtils.isEmpty(content)){
                    switch (animalType){
                        case 0:
                            voice = VoiceRepository.getCatVoices().get(random.nextInt(15));
                            break;
                        case 1:
                            voice = VoiceRepository.getDogVoices().get(random.nextInt(15));
                            break;
                    }
                    // The current player is released whether or not a name was found, so a new tap
                    // always stops the clip already playing.
                    boolean autoPlay = !TextUtils.isEmpty(voice);
                    releasePlayer();
                    if (autoPlay) playVoice(voice, 0);
                }else showTip(btnList,"输入内容为空");
                break;
            case R.id.qib_switcher:
                if (popupMenu == null)
                    initPopup();
                popupMenu.show(qibSwitcher);
                break;
        }
        // Reset to -1 so the field holds a view id only while a click is being handled.
        clickedViewId = -1;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here stops any clip or player in setup when the screen leaves the front.
        releasePlayer();
    }

    /**
     * Takes the fragment's lock, the same one playVoice and onPrepared use, so a release never
     * overlaps creating or starting a player. The field is not cleared, so a later call reaches a
     * released player whose isPlaying throws IllegalStateException, which is caught and ignored.
     */
    private synchronized void releasePlayer() {
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Turns the animal image once round for as long as the voice lasts.
     */
    private void startPlayAnimation() {
        // getDuration gives milliseconds, the unit setDuration expects, so a 3000 ms clip makes
        // one full turn in 3 seconds; the animation starts without an explicit start call.
        img.animate().rotationBy(360).setDuration(player.getDuration());
    }

    /**
     * Serves the prebuilt page list by index and returns the stored instance from getItem instead
     * of creating a new one.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<ChildFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<ChildFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}

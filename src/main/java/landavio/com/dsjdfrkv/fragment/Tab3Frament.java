/*
 * Drives a page that turns typed text into an animal voice clip, and hosts an article list in a
 * pager. The fragment implements ArticleSelectListener, whose onArticleAction stores an article
 * and an action. Taps and that callback only store pending state and call requestAction.
 * onResumeFragment then posts a runnable that acts on the state: it opens an article, streams an
 * article's url, shows the voice switcher, or plays a random bundled clip for the chosen animal.
 * Player setup runs on a worker thread under the fragment's lock, which releasePlayer shares, and
 * onPause releases the player.
 */
package landavio.com.dsjdfrkv.fragment;

import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import djwu.dsai34ds.com.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import landavio.com.dsjdfrkv.base.AppBaseFragment;
import landavio.com.dsjdfrkv.activity.ArticleDetailActivity;
import landavio.com.dsjdfrkv.adapter.SwitcherAdapter;
import landavio.com.dsjdfrkv.adapter.TabAdapter;
import landavio.com.dsjdfrkv.page.ChildFragment;
import landavio.com.dsjdfrkv.util.ArticleSelectListener;
import landavio.com.dsjdfrkv.data.VoiceRepository;
import landavio.com.dsjdfrkv.entity.ArticleModel;
import landavio.com.dsjdfrkv.entity.TabModel;

public class Tab3Frament extends AppBaseFragment implements ArticleSelectListener {

    @BindView(R.id.btnList)
    RecyclerView btnList;
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.qib_switcher)
    QMUIAlphaTextView qibSwitcher;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.img)
    ImageView img;

    private ArrayList<ChildFragment> fragments;
    private TabAdapter tabAdapter;
    /**
     * Set by onArticleAction. When non-null it takes precedence over pendingViewId in
     * onResumeFragment, and it is cleared after each run.
     */
    private ArticleModel pendingArticle;
    /**
     * Id of the last clicked button; -1 until one is clicked.
     */
    private int pendingViewId = -1;
    /**
     * 0 picks cat clips and 1 dog clips; set from the switcher popup position.
     */
    private int selectedVoiceIndex = 0;
    private int pendingArticleAction = -1;
    /**
     * Guarded by this fragment's monitor: releasePlayer, the setup block in playVoice and the
     * prepared callback all lock the same object.
     */
    private MediaPlayer mediaPlayer;
    private QMUIPopup switcherPopup;

    /**
     * These values also act as playVoice's source type: 0 reads a bundled asset by name, and 1
     * passes the string straight to setDataSource as a path or URL.
     */
    private static final int ACTION_DETAIL = 0;
    private static final int ACTION_PLAY = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        setupPager();
        loadFeed(flFeed);

        ArrayList<TabModel> data = new ArrayList<>();
        tabAdapter = new TabAdapter(data);
        btnList.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> onTabItemClick(adapter, view, position));
    }

    private void setupPager() {
        fragments = new ArrayList<>();
        // Only one page is added, so the pager's getCount returns 1.
        fragments.add(TypeFragment.newInstance(1, this));

        pager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));
        pager.setSwipeable(false);
    }

    private void onTabItemClick(BaseQuickAdapter adapter, View view, int position) {
        tabAdapter.selectItem(position);
        // false skips the scroll animation; ViewPager clamps a position past the last page to the
        // last page.
        pager.setCurrentItem(position, false);
    }

    @Override
    public void onArticleAction(ArticleModel model, int action) {
        pendingArticle = model;
        pendingArticleAction = action;
        requestAction();
    }

    @OnClick({R.id.qib_play, R.id.qib_switcher})
    public void onClick(View v) {
        pendingViewId = v.getId();
        requestAction();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A clip that is still preparing when this runs is released by its prepared callback,
        // because isResumed is then false.
        releasePlayer();
    }

    @Override
    protected void onResumeFragment() {
        // Posted so the pending action runs on the UI thread after the resume pass.
        btnList.post(new Runnable() {
            @Override
            public void run() {
                if (pendingArticle != null) {
                    switch (pendingArticleAction) {
                        case ACTION_DETAIL:
                            ArticleDetailActivity.start(context, pendingArticle);
                            break;
                        case ACTION_PLAY:
                            playVoice(pendingArticle.url, ACTION_PLAY);
                            break;
                    }
                } else if (pendingViewId != -1) {
                    switch (pendingViewId) {
                        case R.id.qib_play: {
                            String content = etContent.getText().toString();
                            Random random = new Random();
                            int index = 0;
                            String name = "";
                            // Empty input shows a tip, and the break leaves the outer switch, so
                            // nothing plays.
                            if (TextUtils.isEmpty(content)) {
                                showTip(btnList, "输入内容为空");
                                break;
                            }
                            switch (selectedVoiceIndex) {
                                case 0:
                                    // nextInt(15) yields 0 to 14, so each voice list needs at
                                    // least 15 names; e.g. index 7 picks the eighth name.
                                    index = random.nextInt(15);
                                    name = VoiceRepository.getCatVoices().get(index);
                                    break;
                                case 1:
                                    index = random.nextInt(15);
                                    name = VoiceRepository.getDogVoices().get(index);
                                    break;
                            }

                            // name stays empty when selectedVoiceIndex is neither 0 nor 1; then
                            // the current clip is only stopped.
                            if (!TextUtils.isEmpty(name)) {
                                releasePlayer();
                                // ACTION_DETAIL as the source type resolves the name to
                                // voice/<name>.mp3 in the assets.
                                playVoice(name, ACTION_DETAIL);
                            } else {
                                releasePlayer();
                            }
                            break;
                        }
                        case R.id.qib_switcher:
                            // The popup is built on first use and reused after that.
                            if (switcherPopup == null) {
                                initSwitcher();
                            }
                            switcherPopup.show(qibSwitcher);
                            break;
                    }
                }
                // Only the article is cleared; pendingViewId keeps its value.
                pendingArticle = null;
            }
        });
    }

    private void playVoice(String voiceName, int playType) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Runs on a worker thread and holds the fragment's lock, so neither a second play
                // nor onPause can release or replace the player while it is being set up. The
                // previous player is released before the field is replaced.
                synchronized (Tab3Frament.this) {
                    releasePlayer();
                    // The player is created on this worker thread, which has no Looper, so
                    // MediaPlayer delivers onPrepared on the main thread, where starting the
                    // animation on img is allowed.
                    mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.reset();
                        switch (playType) {
                            case ACTION_DETAIL:
                                AssetFileDescriptor afd = getActivity().getAssets().openFd("voice/" + voiceName + ".mp3");
                                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                                afd.close();
                                break;
                            case ACTION_PLAY:
                                mediaPlayer.setDataSource(voiceName);
                                break;
                        }
                        // If opening the source throws, prepareAsync is never reached, so the
                        // prepared callback never fires and nothing plays.
                        mediaPlayer.prepareAsync();//异步加载音乐文件
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Only the newest player plays, and only while the page is on screen.
                            synchronized (Tab3Frament.this) {
                                if (mp == mediaPlayer && isResumed()) {
                                    mediaPlayer.start();
                                    startPlayAnimation();
                                } else mp.release();
                            }
                        }
                    });
                }
            }
        }.start();
    }

    private void initSwitcher() {
        String[] items = new String[]{"人-猫","人-狗"};
        SwitcherAdapter adapter = new SwitcherAdapter(context, Arrays.asList(items));
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows the cat image and 1 the dog image, and the same position
                // selects the voice list for the next play.
                qibSwitcher.setText(adapter.getItem(position));
                selectedVoiceIndex = position;
                switch (selectedVoiceIndex) {
                    case 0:
                        img.setImageResource(R.mipmap.icon_cat);
                        break;
                    case 1:
                        img.setImageResource(R.mipmap.icon_dog);
                        break;
                }
                if (switcherPopup != null) {
                    switcherPopup.dismiss();
                }
            }
        };
        // dpToPx turns the dp sizes into pixels for the screen density, e.g. 97 dp becomes 291 px
        // at density 3.
        QMUIPopup popup = QMUIPopups.listPopup(
                context,
                QMUIDisplayHelper.dpToPx(97),
                QMUIDisplayHelper.dpToPx(100),
                adapter,
                listener
        );
        popup.bgColor(Color.WHITE);
        popup.radius(QMUIDisplayHelper.dpToPx(8));
        popup.shadow(true);
        popup.edgeProtection(QMUIDisplayHelper.dpToPx(15));
        popup.offsetX(QMUIDisplayHelper.dpToPx(15));
        popup.offsetYIfTop(QMUIDisplayHelper.dpToPx(16));
        switcherPopup = popup;
    }

    private synchronized void releasePlayer() {
        // After this runs, the field still points at the released player, so a later call reaches
        // isPlaying on it. The IllegalStateException thrown there is caught and ignored, so
        // repeated calls, as in the play path, do nothing further.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Turns the animal image once round for as long as the voice lasts.
     */
    private void startPlayAnimation() {
        // getDuration is in milliseconds, so a 3000 ms clip turns the image 360 degrees over three
        // seconds. rotationBy adds to the current angle, so each turn starts where the last one
        // ended.
        img.animate().rotationBy(360).setDuration(mediaPlayer.getDuration());
    }

    /**
     * Serves pages from the list given at construction, and getCount follows that list's size.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<ChildFragment> pages;

        public TabPagerAdapter(FragmentManager fm, List<ChildFragment> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }
}

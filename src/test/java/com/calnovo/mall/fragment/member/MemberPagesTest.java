/*
 * Runs member screens reached from the "我的" tab as user 13800000000: identity verification,
 * feedback with photos, the team list from the share page, and the empty states of four list
 * pages. setUp starts the server and logs in. mine() starts MainActivity, selects tab index 2 and
 * stores the activity in main, which row() and the tests then use to follow the next started
 * activity. tearDown clears the token and stops the server.
 */
package com.calnovo.mall.fragment.member;

import static com.calnovo.mall.AppRobot.click;
import static com.calnovo.mall.AppRobot.page;
import static com.calnovo.mall.AppRobot.toast;
import static com.calnovo.mall.AppRobot.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.mall.AppRobot;
import com.calnovo.mall.R;
import com.calnovo.mall.activity.MainActivity;
import com.calnovo.mall.fragment.home.MineFragment;
import com.calnovo.mall.fragment.message.MessageCenterFragment;
import com.calnovo.mall.fragment.setting.SettingFeedbackFragment;
import com.calnovo.mall.fragment.setting.SettingFeedbackPhotoViewFragment;
import com.calnovo.mall.fragment.setting.SettingMemberInfoFragment;
import com.calnovo.mall.manager.TokenManager;
import com.calnovo.mall.manager.UserManager;
import com.calnovo.mall.fragment.share.ShareQRCodeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class MemberPagesTest {

    private static final String MOBILE = "13800000000";
    /**
     * Set by mine(), and null until it is called.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppRobot.startServer(0);
        AppRobot.login(MOBILE);
    }

    @After
    public void tearDown() {
        TokenManager.getInstance().clearToken();
        Server.stop();
    }

    private MineFragment mine() throws Exception {
        main = (MainActivity) AppRobot.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRobot.idle(300);
        ((ViewGroup) main.findViewById(R.id.mJpTabBar)).getChildAt(2).performClick();
        AppRobot.idle(300);
        return page(main, MineFragment.class);
    }

    /** Taps the "我的" row and follows to the screen it opens. */
    private Activity row(int id) throws Exception {
        mine().getView().findViewById(id).performClick();
        AppRobot.idle(100);
        return AppRobot.follow(main);
    }

    @Test
    public void verificationSendsNameIdAndBothPhotosAnEmptyNameIsRefused() throws Exception {
        mine().getView().findViewById(R.id.mSTVAuth).performClick();
        AppRobot.idle(100);
        // Tapping mSBDown in the latest dialog leads to the verification screen.
        AppRobot.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mSBDown));
        Activity act = AppRobot.follow(main);
        View page = page(act, MemberVerifyFragment.class).getView();
        // Only the ID number is typed, so submitting is refused with the name toast.
        type(page, R.id.mCEIdentify, "11010519491231002X");
        click(page, R.id.mSBSureSubmit);
        assertEquals("请输入真实姓名", toast());

        // AppRobot.pick supplies the named images for the front and back photos.
        AppRobot.pick(act, page, R.id.mIvChooseFront, "front.png");
        AppRobot.pick(act, page, R.id.mIvChooseBack, "back.png");
        type(page, R.id.mCERealName, "张三");
        click(page, R.id.mSBSureSubmit);
        assertEquals("实名认证已提交", toast());
        // After the submit, both the cached UserManager and the user that AppRobot.me() returns
        // show getIsIdent 1, and the latter also shows the real name.
        assertEquals(1, UserManager.getInstance().getIsIdent());
        assertEquals(1, AppRobot.me().getIsIdent());
        assertEquals("张三", AppRobot.me().getRealName());
        // row() starts MainActivity again through mine(), so MineFragment is rebuilt and must now
        // show "已认证", as must the member info page.
        Activity info = row(R.id.mRlTop);
        assertTrue(AppRobot.texts(page(main, MineFragment.class).getView()).contains("已认证"));
        assertTrue(AppRobot.texts(page(info, SettingMemberInfoFragment.class).getView()).contains("已认证"));
    }

    @Test
    public void feedbackSendsTheTextAndThePhotosLeftAfterTheViewerDeletesOne() throws Exception {
        Activity act = row(R.id.mRlSuggestion);
        SettingFeedbackFragment feedback = page(act, SettingFeedbackFragment.class);
        View view = feedback.getView();
        // Each pick adds one thumbnail to mLlPhotos.
        AppRobot.pick(act, view, R.id.mTvAddPhoto, "a.png");
        AppRobot.pick(act, view, R.id.mTvAddPhoto, "b.png");
        ViewGroup photos = view.findViewById(R.id.mLlPhotos);
        assertEquals(2, photos.getChildCount());

        photos.getChildAt(0).performClick();
        AppRobot.idle(300);
        View viewer = page(act, SettingFeedbackPhotoViewFragment.class).getView();
        click(viewer, R.id.mTvDelete);
        // Deleting in the viewer leaves one photo, shown as "1/1"; going back returns to feedback
        // with one thumbnail.
        assertTrue(AppRobot.texts(viewer).contains("1/1"));
        click(viewer, R.id.mTvBack);
        assertTrue(feedback.isVisible());
        assertEquals(1, photos.getChildCount());

        type(view, R.id.mEtContent, "希望增加夜间模式");
        click(view, R.id.mSBSubmit);
        assertEquals("感谢您的反馈", toast());
        synchronized (Server.db()) {
            Map<String, String> opinion = Server.db().opinions.get(0);
            assertEquals("希望增加夜间模式", opinion.get("content"));
            String url = opinion.get("urlList");
            // urlList holds one server URL ending in .png with no comma, matching the single photo
            // that remains.
            assertTrue(url, url.startsWith(Server.baseUrl()) && url.endsWith(".png") && !url.contains(","));
        }
    }

    @Test
    public void myTeamFromTheShareLookAllListsTheInvitedByPages() throws Exception {
        synchronized (Server.db()) {
            // Eleven accounts for i = 0 to 10, so the last key is 139000001010; the team count of
            // 11 below expects all of them under the logged-in member.
            for (int i = 0; i < 11; i++) {
                Server.db().add("1390000010" + i, "123456", 1);
            }
        }
        Activity share = row(R.id.mRlShare);
        AppRobot.idle(500);
        click(page(share, ShareQRCodeFragment.class).getView(), R.id.mTvLookUpAll);
        MemberMineTeamFragment team = page(share, MemberMineTeamFragment.class);
        AppRobot.idle(500);
        View view = team.getView();
        assertEquals("团队人数：11（已认证 0，未认证 11）", ((android.widget.TextView) view.findViewById(R.id.mTvTeamInfo)).getText().toString());
        RecyclerView list = view.findViewById(R.id.mRecyclerView);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // The adapter's count is one more than the members shown; the first page shows 10 and
        // loading more brings it to 11.
        assertEquals(10, adapter.getItemCount() - 1);
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getLoadMoreModule().loadMoreToLoading();
        AppRobot.idle(1000);
        assertEquals(11, adapter.getItemCount() - 1);
    }

    @Test
    public void collectHomeMessagesAndTrackShowTheirEmptyState() throws Exception {
        // Each row holds the "我的" row id, the fragment class it opens and the empty-state text
        // expected there.
        Object[][] rows = {{R.id.mRlMineCollection, MemberCollectFragment.class, "暂无收藏"},
                {R.id.mRlMineHouse, MemberHouseFragment.class, "暂无主页"},
                {R.id.mRlMessage, MessageCenterFragment.class, "暂无消息"},
                {R.id.mRlMineFootPrint, MemberTrackFragment.class, "暂无足迹"}};
        MineFragment mine = mine();
        for (Object[] row : rows) {
            // All four rows are clicked on the MineFragment from one mine() call, and each follow
            // takes the next activity main started.
            mine.getView().findViewById((Integer) row[0]).performClick();
            AppRobot.idle(100);
            Activity act = AppRobot.follow(main);
            @SuppressWarnings("unchecked")
            View page = page(act, (Class<androidx.fragment.app.Fragment>) row[1]).getView();
            assertTrue(AppRobot.texts(page).contains((String) row[2]));
        }
    }
}

/*
 * Hosts bottom-tab navigation. Each tab's click listener calls checkoutView, which marks that tab
 * selected, hides the previous fragment, and then shows or adds the new one in R.id.frameLayout
 * under the tag "tab" plus its index. Fragments are cached in an array and looked up by tag first,
 * so ones the FragmentManager restored after recreation are reused rather than duplicated. Intents
 * from launch and from onNewIntent go through handleIntent, which may also start the login for a
 * result; onActivityResult turns that result into another tab switch. The activity is registered
 * with EventBus from initData until onDestroy to receive badge lists, and at start it sends a
 * version check and saves the returned mode string to preferences.
 */
package com.meldatra.vcoin.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.base.baseutillib.net.RxNetCallback;
import com.base.baseutillib.net.exception.ApiException;
import com.base.baseutillib.tool.SharedPreferencesUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.activity.login.LoginActivity;
import com.meldatra.vcoin.bean.EventStatus;
import com.meldatra.vcoin.bean.VersionUpdateResult;
import com.meldatra.vcoin.fragment.home.MessageFra;
import com.meldatra.vcoin.fragment.home.ShoppingFra;
import com.meldatra.vcoin.fragment.home.Types2Fra;
import com.meldatra.vcoin.fragment.v1.home.HomeFragment;
import com.meldatra.vcoin.fragment.v1.mine.MineFra;
import com.meldatra.vcoin.net.login.LoginDao;
import com.meldatra.vcoin.utils.ImitateEnumType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The launcher: five bottom tabs (0 home, 1 categories, 2 messages, 3 cart, 4 mine) whose
 * fragments are added on first visit and then hidden and shown. The extra "position" picks the
 * tab, "toLogin" opens the login on the mine tab; the EventStatus list posted by the mine and home
 * screens shows the badges (1001 on mine, 1002 on messages). On start it asks the update check and
 * keeps the answer's moto, the mode that MyAssetsActivity reads.
 */
public class MainActivity extends RvBaseActivity {

    /**
     * The index order here fixes each tab's position number, and it must match the fragment order
     * built in getFragment.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_types, R.id.tab_message, R.id.tab_cart, R.id.tab_mine};
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * Null until the first switch. checkoutView uses this to tell a fresh start, where restored
     * tagged fragments may still be visible, from a normal switch.
     */
    private Fragment mLastFragment;
    /**
     * Starts at -1 so the first checkoutView, even for tab 0, is never skipped as a repeat.
     */
    private int position = -1;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    public LoginDao onCreateRequestData() {
        return new LoginDao();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The check avoids a second register, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        handleIntent(getIntent());
        getAppUpdate();
    }

    private void getAppUpdate() {
        String localVersion = "";
        try {
            // If the package lookup fails, the request is still sent with an empty version.
            localVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((LoginDao) createRequestData).appUpdate(this, "3", localVersion, "mhApp", new RxNetCallback<VersionUpdateResult>() {
            @Override
            public void onSuccess(VersionUpdateResult response) {
                // Only a non-null moto is written, so an earlier saved value stays when the answer
                // lacks one; failures are ignored.
                if (response != null && response.getMoto() != null) {
                    SharedPreferencesUtil.writeString(SharedPreferencesUtil.MOTO, response.getMoto());
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void initListener() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int pos = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> checkoutView(pos));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent calls in line with the newest launch
        // extras.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Without a "position" extra this selects tab 0. A repeat of the current tab is ignored,
        // so delivering the same position again changes nothing.
        checkoutView(intent.getIntExtra("position", 0));
        if (intent.getBooleanExtra("toLogin", false)) {
            // The login flow always switches to the mine tab first, whatever "position" said, and
            // it asks for toPage 4 back.
            checkoutView(4);
            Intent i = new Intent(this, LoginActivity.class);
            i.putExtra("loginMode", "AUTO");
            i.putExtra("fromPage", 4);
            i.putExtra("toPage", 4);
            startActivityForResult(i, ImitateEnumType.REQUEST_CODE_LOGIN);
        }
    }

    public void checkoutView(int pos) {
        // Out-of-range values and the current tab are ignored, for example position 7 or a second
        // tap on the selected tab.
        if (pos < 0 || pos >= TAB_IDS.length || pos == position) {
            return;
        }
        position = pos;
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == pos);
        }
        Fragment next = getFragment(pos);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mLastFragment != null) {
            transaction.hide(mLastFragment);
        } else {
            // On the first switch after recreation, any restored tab fragment other than the
            // target is hidden, so two tabs never show at once.
            for (int i = 0; i < TAB_IDS.length; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null && restored != next) {
                    transaction.hide(restored);
                }
            }
        }
        // Trace: a start on tab 0 adds "tab0"; tapping tab 2 hides tab0 and adds "tab2"; tapping
        // tab 0 again hides tab2 and shows the existing tab0.
        if (next.isAdded()) {
            transaction.show(next);
        } else {
            transaction.add(R.id.frameLayout, next, "tab" + pos);
        }
        // Runs the transaction right away, so the fragment is added before the next switch checks
        // isAdded. It also avoids the exception a commit would raise after state is saved, for
        // example when called from onActivityResult.
        transaction.commitNowAllowingStateLoss();
        mLastFragment = next;
    }

    private Fragment getFragment(int pos) {
        if (fragments[pos] == null) {
            fragments[pos] = getSupportFragmentManager().findFragmentByTag("tab" + pos);
        }
        if (fragments[pos] == null) {
            // Only the instance at pos is kept, so each tab gets one fragment for as long as this
            // array lives.
            Fragment[] made = {new HomeFragment(), new Types2Fra(), new MessageFra(), new ShoppingFra(), new MineFra()};
            fragments[pos] = made[pos];
        }
        return fragments[pos];
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImitateEnumType.REQUEST_CODE_LOGIN && resultCode == RESULT_OK && data != null) {
            // Falls back to the current tab when the result has no toPage.
            checkoutView(data.getIntExtra("toPage", position));
        }
    }

    /** Badges: 1001 (pending payment) on the mine tab, 1002 (unread system notices) on messages. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStatus(List<EventStatus> list) {
        // A code missing from the list leaves its flag false and hides that dot. If a code appears
        // twice, the last entry wins.
        boolean mine = false, message = false;
        for (EventStatus status : list) {
            if (status.getCode() == 1001) mine = status.getStatus();
            if (status.getCode() == 1002) message = status.getStatus();
        }
        findViewById(R.id.dot_mine).setVisibility(mine ? View.VISIBLE : View.GONE);
        findViewById(R.id.dot_message).setVisibility(message ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so that no event reaches the activity while it is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

/*
 * Search entry screen. It shows saved past searches as tappable chips loaded from SQLite, stores
 * newly typed keywords, and opens a result screen. The int extra "source" chooses which result
 * screen both the chips and the typed search open. initData focuses the input and builds the chip
 * list once; after a search or a chip tap the screen opens a result screen and finishes.
 */
package com.meldatra.vcoin.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baseutillib.base.BaseRequestDao;
import com.base.baseutillib.tool.ScreenUtils;
import com.base.baseutillib.tool.ToastUtil;
import com.meldatra.vcoin.R;
import com.meldatra.vcoin.RvBaseActivity;
import com.meldatra.vcoin.activity.vip.VIPSearchResultAct;
import com.meldatra.vcoin.dao.SQLiteUtils;
import com.meldatra.vcoin.dao.SearchBean;
import com.meldatra.vcoin.listener.OnMultiClickListener;
import com.meldatra.vcoin.utils.Utils;
import com.meldatra.vcoin.view.SkuItemView;
import com.meldatra.vcoin.widget.FlowLayout;

import java.util.Collections;
import java.util.List;

public class SearchHomeAct extends RvBaseActivity {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.image_sear)
    ImageView imageSear;
    @BindView(R.id.image_clear)
    ImageView imageClear;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.flowlayout)
    FlowLayout flowLayout;
    @BindView(R.id.image_del)
    ImageView imageDel;

    /**
     * 1 routes results to SearchResult2Act and any other value to VIPSearchResultAct; 1 is also
     * used when the intent has no "source" extra.
     */
    private int source = 1;

    @Override
    public int setLayoutResID() {
        return R.layout.act_searchhome;
    }


    @Override
    public void initData(Bundle state) {
        // Focus is requested before the history loads, so the keyboard can appear as soon as the
        // window is shown.
        showSoftInputFromWindow(SearchHomeAct.this, etContent);
        source = getIntent().getIntExtra("source", 1);
        getData();
    }


    @Override
    public BaseRequestDao onCreateRequestData() {
        return null;
    }

    @Override
    public void initListener() {
        imageBack.setOnClickListener(view -> finish());
        tvEdit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                search();
            }
        });
        imageDel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Clearing the chips and deleting the stored searches together keeps the screen
                // matching the database.
                flowLayout.removeAllViews();
                SQLiteUtils.getInstance().deleteAllSearchs();

            }
        });
        imageClear.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                etContent.setText("");
            }
        });
        // Only the keyboard's search action is consumed; returning false for other actions leaves
        // their default handling in place.
        etContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(etContent);
                search();
                return true;
            }
            return false;
        });
    }

    //   获取内容；
    private void getData() {
        LinearLayout.LayoutParams flowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flowLayoutParams.setMargins(10, 20, 10, 0);
        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }
        // Chip spacing and margins are given in dp and converted to pixels, so they scale with
        // screen density.
        flowLayout.setMinimumHeight(ScreenUtils.dp2PxInt(mContext, 25));
        flowLayout.setChildSpacing(ScreenUtils.dp2PxInt(mContext, 15));
        flowLayout.setRowSpacing(ScreenUtils.dp2PxInt(mContext, 15));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtils.dp2PxInt(mContext, 15);
        lp.rightMargin = ScreenUtils.dp2PxInt(mContext, 15);
        lp.topMargin = ScreenUtils.dp2PxInt(mContext, 15);
        lp.bottomMargin = ScreenUtils.dp2PxInt(mContext, 10);
        flowLayout.setLayoutParams(lp);
        List<SearchBean> contList = SQLiteUtils.getInstance().selectAllContacts();
        // The stored list is reversed, so chips are shown in the opposite order to the one the
        // query returns.
        Collections.reverse(contList);
        for (int i = 0; i < contList.size(); i++) {
            SkuItemView child = new SkuItemView(mContext);
            // Each chip gets a freshly generated id, so chips added to the same layout do not
            // share an id.
            child.setId(Utils.generateViewId());
            child.setText(contList.get(i).getName());
            child.setBackgroundResource(R.drawable.shape_tv_search);
            child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2PxInt(mContext, 25)));
            // A chip tap sends its own text as the "keyword" extra to the same screen a typed
            // search would open, without storing it again.
            child.setOnClickListener(v -> {
                String name = child.getText().toString();
                if (source == 1) {
                    Intent intent = new Intent(SearchHomeAct.this, SearchResult2Act.class);
                    intent.putExtra("keyword", name);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SearchHomeAct.this, VIPSearchResultAct.class);
                    intent.putExtra("keyword", name);
                    startActivity(intent);
                }
                finish();
            });
            flowLayout.addView(child);
        }
    }

    //    搜索
    private void search() {
        // Text is used exactly as typed; surrounding spaces are not trimmed, so a query of only
        // spaces counts as non-empty.
        String search = etContent.getText().toString();
        boolean isReveal = true;
        if (!TextUtils.isEmpty(search)) {
            SearchBean contact = new SearchBean();
            contact.setName(search);
            List<SearchBean> all = SQLiteUtils.getInstance().selectAllContacts();
            if (!all.isEmpty()) {
                for (int i = 0; i < all.size(); i++) {
                    // The new text is not stored when any saved name contains it as a substring.
                    // Example: with "red shoes" saved, "shoes" is not added, but "red shoes 2" is
                    // added, because "red shoes" does not contain it.
                    if (all.get(i).getName().contains(search)) {
                        isReveal = false;
                        break;
                    }
                }
            }
            if (isReveal) {
                SQLiteUtils.getInstance().addContacts(contact);
            }
            // Each search starts the chosen result screen and finishes this one, so going back
            // does not return to this screen.
            Intent intent = new Intent(SearchHomeAct.this, source == 1 ? SearchResult2Act.class : VIPSearchResultAct.class);
            intent.putExtra("keyword", search);
            startActivity(intent);
            finish();
        } else {
            // Empty input only shows a toast; nothing is stored and the screen stays open.
            ToastUtil.showShortToast(getString(R.string.txt_search_plase1));
        }
    }

    //隐藏键盘
    public void hideKeyboard(View v) {
        // Uses the view's window token, so the view passed in must be attached to a window.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 打开软键盘
     */

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Making the field focusable in touch mode lets requestFocus succeed, and the
        // ALWAYS_VISIBLE input mode asks the system to show the keyboard when this window gets
        // focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

}

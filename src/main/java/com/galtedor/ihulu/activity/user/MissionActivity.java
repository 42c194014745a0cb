/*
 * Shows the user's missions in a pull-to-refresh list, filtered by a status code chosen with radio
 * buttons and paged by scrolling to a footer row. requestUserMissionListApi posts uid, status and
 * page, parses the reply into SpreadBean items, re-marks items whose mid is in the selection list,
 * and hands them to initListView, which either replaces or appends the rows. An edit mode, keyed
 * on the text of tv_edit, lets the user check rows and then delete them or abandon them.
 * Abandoning runs through a fine total, a pay-password dialog, password verification and finally
 * the cancel call. Every successful delete or cancel clears the selection and reloads page 1.
 */
package com.galtedor.ihulu.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.UserMissionAdapter;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyPassDialog;
import com.galtedor.ihulu.util.EncryptUtil;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class MissionActivity extends UserActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    SwipeRefreshLayout swipeRefreshLayout1;
    ListView lv1;
    RadioButton rb1, rb2, rb3, rb4;
    View page;
    UserMissionAdapter adapter;
    List<SpreadBean> adapterList;
    /**
     * pageNumber is sent as "p"; status is sent as the filter and starts at 4, matching
     * radioButton1; hasNextPage keeps the server's "next" value.
     */
    int lastItem, pageNumber = 1, status = 4, hasNextPage = 0;
    /**
     * Raised on every list request; each callback compares it with its captured copy so only the
     * newest response is applied.
     */
    int requestSeq;
    /**
     * True while a list request is outstanding, which stops onScrollStateChanged from firing a
     * second page load.
     */
    boolean isLoading;
    TextView tv_edit;
    RelativeLayout rl_all;
    CheckBox cb_all;
    /**
     * Mids of the checked rows; kept across reloads and compared with adapterList's size to drive
     * select-all.
     */
    List<Integer> integers = new ArrayList<>();
    /**
     * Comma-joined mids of checked rows with a trailing comma, e.g. "12,15,".
     */
    String delMid;
    private Button btn_delete;
    /**
     * Sum of getFine over the checked rows, shown in the abandon dialog.
     */
    BigDecimal fine;

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_mission);
        rb1 = (RadioButton) findViewById(R.id.radioButton1);
        rb2 = (RadioButton) findViewById(R.id.radioButton2);
        rb3 = (RadioButton) findViewById(R.id.radioButton3);
        btn_delete = (Button) findViewById(R.id.btn_delete);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        rl_all = (RelativeLayout) findViewById(R.id.rl_all);
        cb_all = (CheckBox) findViewById(R.id.cb_all);
        cb_all.setOnCheckedChangeListener(this);
        cb_all.setOnClickListener(this);
        btn_delete.setOnClickListener(this);
        btn_delete.setEnabled(false);
        lv1 = (ListView) findViewById(R.id.listView1);
        swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
        swipeRefreshLayout1.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout1.setOnRefreshListener(this);
        // The footer is inflated once and reused; initListView adds or removes it depending on
        // whether a next page exists.
        page = View.inflate(this, R.layout.list_page, null);
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setOnClickListener(this);
        rb1.setOnClickListener(this);
        rb2.setOnClickListener(this);
        rb3.setOnClickListener(this);
        lv1.setOnScrollListener(this);
        lv1.setOnItemClickListener(this);
        // init runs last so every listener is in place before the first response arrives.
        init();
    }

    void init() {
        bindFinishClickListener();
        setTitleText(R.string.user_mission);
        _showLoading();
        requestUserMissionListApi();
        // btn_do closes the screen and returns RESULT_OK to the caller.
        findViewById(R.id.btn_do).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();

            }
        });
    }

    void requestUserMissionListApi() {
        // The sequence is captured before the post so the callbacks can tell whether a newer
        // request superseded this one.
        final int seq = ++requestSeq;
        isLoading = true;
        JSONObject object = new JSONObject();
        try {
            object.put("uid", uid);
            object.put("status", status);
            object.put("p", pageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
        }
        _postString(Api.MISSION_LIST.toString(), object, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // Example: a list request for status 4 is still pending (seq 1) when the user taps
                // radioButton2 (seq 2); the late status-4 reply sees 1 != 2 and is dropped, so the
                // wrong tab's rows never appear.
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                Map<String, Object> map = GsonHelper.jsonToMap(response);
                // Stored for initListView, which removes the footer when this is 0, and for the
                // scroll handler, which loads this page next.
                hasNextPage = Integer.parseInt(map.get("next").toString());
                List<SpreadBean> list = GsonHelper.parseListWithType(map.get("list").toString(),
                        new TypeToken<List<SpreadBean>>() {
                        }.getType());
                // keep the selection of items that were already marked before reloading
                if (integers.size() > 0) {
                    // Every row is compared with every selected mid, so the checks survive a
                    // refresh or a page append.
                    for (SpreadBean bean : list) {
                        for (Integer integer : integers) {
                            if (bean.getMid() == integer) {
                                bean.setDelete(true);
                                btn_delete.setEnabled(true);
                            }
                        }
                    }
                }
                initListView(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (seq != requestSeq) {
                    return;
                }
                // On failure the rows stay as they were; only the spinner and the footer are
                // hidden.
                isLoading = false;
                swipeRefreshLayout1.setRefreshing(false);
                page.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reached only after the pay password is verified; mid may hold several ids joined by commas.
     */
    void requestMissionCancelApi(String mid) {
        _showLoading();
        JSONObject object = new JSONObject();
        try {
            object.put("uid", uid);
            object.put("mid", mid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.MISSION_CANCEL.toString(), object, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // Cancelled missions change the list, so the selection is dropped and page 1 is
                // fetched again.
                integers.clear();
                pageNumber = 1;
                requestUserMissionListApi();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    void requestMissionDeleteApi(String mid) {
        _showLoading();
        JSONObject object = new JSONObject();
        try {
            object.put("uid", uid);
            object.put("mid", mid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.MISSION_DELETE.toString(), object, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // Same reload as after a cancel: the selection is cleared and the list restarts at
                // page 1.
                integers.clear();
                pageNumber = 1;
                requestUserMissionListApi();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    void requestCheckPayPwdApi(String payPwd) {
        _showLoading();
        JSONObject object = new JSONObject();
        try {
            object.put("uid", uid);
            // The password is passed through EncryptUtil before it is sent.
            object.put("password", EncryptUtil.encrypt(payPwd));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.VERIFY_PAY_PWD.toString(), object, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // Strips the trailing comma, e.g. "12,15," becomes "12,15", and cancels those
                // missions.
                requestMissionCancelApi(delMid.substring(0, delMid.length() - 1));

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Asks the server whether a pay password exists; when "pay_pass" is anything other than "1",
     * isSetPayPwd is called.
     */
    void requestVerifyByUidApi() {
        _showLoading();
        JSONObject object = new JSONObject();
        try {
            object.put("uid", uid);
            object.put("send", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.VERIFY_UID_GET.toString(), object, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Map<String, Object> map = GsonHelper.jsonToMap(response);
                if (!map.get("pay_pass").toString().equals("1")) {
                    isSetPayPwd();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * The first call wraps the given list itself as adapterList, and the footer is added before
     * setAdapter. Later calls on page 1 re-add the footer, since it may have been removed when a
     * previous load had no next page, and clear the rows. Other pages are appended.
     */
    void initListView(List<SpreadBean> adapterList) {
        if (adapter == null) {
            this.adapterList = adapterList;
            adapter = new UserMissionAdapter(this, this.adapterList);
            lv1.addFooterView(page);
            lv1.setAdapter(adapter);
        } else {
            if (pageNumber == 1) {
                lv1.removeFooterView(page);
                lv1.addFooterView(page);
                this.adapterList.clear();
            }
            this.adapterList.addAll(adapterList);
            adapter.notifyDataSetChanged();
            if (pageNumber == 1) {
                // Scrolling to the top is posted 10 ms later so it runs after the list has taken
                // the new data.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        lv1.setSelection(0);
                    }
                }, 10);
            }
        }
        page.setVisibility(View.GONE);
        // Without the footer, lastItem can never reach size + 1, so the scroll handler stops
        // loading.
        if (hasNextPage == 0) {
            lv1.removeFooterView(page);
        }
        // The empty view is set only when a first-page load returns nothing.
        if (pageNumber == 1 && this.adapterList.size() == 0) {
            lv1.setEmptyView(findViewById(R.id.empty));
        }
        // Brings the delete button and select-all in line with the selection after the rows
        // change.
        setBtnEnable();
        // The refresh spinner is stopped after a 500 ms delay rather than at once.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                swipeRefreshLayout1.setRefreshing(false);
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        // The radio-button cases fall through to the page-1 reload at the bottom; the edit,
        // select-all and delete cases return early.
        switch (v.getId()) {
            case R.id.radioButton1:
                status = 4;
                resetSelect();
                break;
            case R.id.radioButton2:
                status = 3;
                resetSelect();
                break;
            case R.id.radioButton3:
                status = -1;
                resetSelect();
                break;
            case R.id.radioButton4:
                status = 0;
                break;
            case R.id.tv_edit:
                // The label is the edit-mode flag: "编辑" (edit) enters the mode and "取消" (cancel)
                // leaves it. There is no edit mode for status 3, where resetSelect blanks the
                // label. Under status 4 the button reads "放弃任务" (abandon), otherwise "删除任务"
                // (delete), and delAndCancelTask chooses its action from that text.
                if (tv_edit.getText().toString().trim().equals("编辑") && status != 3 && adapter != null) {
                    tv_edit.setText("取消");
                    adapter.setAllCheckBoxVisibility(true);
                    btn_delete.setText(status == 4 ? "放弃任务" : "删除任务");
                    rl_all.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    return;
                } else if (tv_edit.getText().toString().trim().equals("取消")) {
                    resetSelect();
                }
                return;
            case R.id.cb_all:
                setAllCheckBoxChecked(cb_all.isChecked());
                return;
            case R.id.btn_delete:
                delAndCancelTask();
                return;
        }
        // Reached only from the radio buttons, after status has changed.
        pageNumber = 1;
        _showLoading();
        requestUserMissionListApi();
    }

    /**
     * Example: checked rows with mid 12 and fine "5.5" and mid 15 and fine "2" give delMid
     * "12,15," and a fine of 7.5. Under the delete label "12,15" is deleted at once; under the
     * abandon label delNotice follows. With nothing checked, neither call runs.
     */
    private void delAndCancelTask() {
        delMid = "";
        fine = new BigDecimal("0");
        for (int i = 0; i < adapterList.size(); i++) {
            if (adapterList.get(i).isDelete()) {
                fine = fine.add(new BigDecimal(adapterList.get(i).getFine()));
                delMid += adapterList.get(i).getMid() + ",";
            }
        }

        if (!TextUtils.isEmpty(delMid) && btn_delete.getText().toString().equals("删除任务")) {
            requestMissionDeleteApi(delMid.substring(0, delMid.length() - 1));
        }
        if (!TextUtils.isEmpty(delMid) && btn_delete.getText().toString().equals("放弃任务")) {
            delNotice(delMid, fine);
        }
    }

    private void delNotice(String delMid, final BigDecimal fine) {
        // A pay_pwd flag of 1 leads to the password dialog; any other value calls isSetPayPwd.
        if (myApplication.getUserBean().getPay_pwd() == 1) {
            showPassdialog(fine);
        } else {
            isSetPayPwd();
        }
    }

    private void showPassdialog(final BigDecimal fine) {
        // The fine is shown as a float, e.g. 7.5 for the example in delAndCancelTask.
        MyBaseDialog delDialog = new MyPassDialog(this, "结束任务", "提前结束任务将扣除" + fine.floatValue() + "元罚金", "是滴",
                "我再想想", new MyBaseDialog.OnMyClickListener() {
            @Override
            public void onOk(View contentView) {
                String password = ((EditText) contentView).getText().toString();
                // Passwords shorter than 6 characters are refused with a toast, and no request is
                // sent.
                if (password.isEmpty() || password.length() < 6) {
                    _showToast("请输入有效的支付密码");
                    return;
                }
                requestCheckPayPwdApi(password);

            }

            @Override
            public void onCancel(View contentView) {

            }

            @Override
            public void onClose(View contentView) {

            }
        });
        delDialog.show();
    }

    /**
     * Leaves edit mode: hides the checkboxes and the select-all bar and clears every selection.
     * Before the first load, while the adapter is null, it does nothing.
     */
    private void resetSelect() {
        if (adapter != null) {
            if (status == 3) {
                tv_edit.setText("");
            } else {
                tv_edit.setText("编辑");
            }
            adapter.setAllCheckBoxVisibility(false);
            setAllCheckBoxChecked(false);
            rl_all.setVisibility(View.GONE);
            btn_delete.setEnabled(false);
            cb_all.setChecked(false);
            integers.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only rows already loaded are affected; mids are added without duplicates, so select-all
     * after some rows are already checked leaves one entry per mission.
     */
    private void setAllCheckBoxChecked(boolean isChecked) {
        cb_all.setChecked(cb_all.isChecked());
        if (isChecked) {
            btn_delete.setEnabled(true);
            for (SpreadBean bean : adapterList) {
                bean.setDelete(isChecked);
                if (!integers.contains(bean.getMid())) {
                    integers.add(bean.getMid());
                }
            }
        } else {
            btn_delete.setEnabled(false);
            integers.clear();
            for (SpreadBean bean : adapterList) {
                bean.setDelete(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position past the rows is the footer.
        if (position >= adapterList.size()) {
            return;
        }
        // In edit mode a tap toggles the row's checkbox and mirrors the change into the bean and
        // the selection list.
        if (tv_edit.getText().toString().trim().equals("取消")) {
            CheckBox checkBox = ((CheckBox) view.findViewById(R.id.checkbox));
            checkBox.setChecked(!checkBox.isChecked());
            adapterList.get(position).setDelete(checkBox.isChecked());
            if (checkBox.isChecked()) {
                integers.add(adapterList.get(position).getMid());
            } else {
                if (integers.contains(adapterList.get(position).getMid())) {
                    integers.remove(integers.indexOf(adapterList.get(position).getMid()));
                }
            }
            setBtnEnable();
        } else {
            // Otherwise the mission opens in MissionProcessActivity with request code 0; a
            // RESULT_OK coming back reloads page 1 in onActivityResult.
            Intent intent2 = new Intent(this, MissionProcessActivity.class);
            intent2.putExtra("mid", adapterList.get(position).getMid());
            startActivityForResult(intent2, 0);
        }
    }

    /**
     * Example: with 3 rows loaded and 3 selected, the delete button is enabled and select-all is
     * checked; with 0 selected, both are off.
     */
    private void setBtnEnable() {
        if (integers.size() > 0) {
            btn_delete.setEnabled(true);
        } else {
            btn_delete.setEnabled(false);
        }
        if (adapterList.size() == integers.size() && integers.size() > 0) {

            cb_all.setChecked(true);
        } else {
            cb_all.setChecked(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    pageNumber = 1;
                    _showLoading();
                    requestUserMissionListApi();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        requestUserMissionListApi();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Counts the rows up to the last visible one, including the footer.
        lastItem = firstVisibleItem + visibleItemCount;
        System.out.println(lastItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // the footer counts as one extra row; "next" holds the page to load, 0 when there is none
        if (lastItem == (adapterList.size() + 1) && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && hasNextPage > 0 && !isLoading) {
            page.setVisibility(View.VISIBLE);
            pageNumber = hasNextPage;
            requestUserMissionListApi();
        }
    }

    /**
     * Select-all is handled through its click in onClick, so checked-state changes need no
     * handling here.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

}

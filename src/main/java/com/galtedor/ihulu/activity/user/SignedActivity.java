/*
 * Shows a daily check-in banner above a task list with two tabs, lets the user check in, and
 * claims task rewards. onCreate attaches the banner as a list header and calls
 * requestSystemTaskListApi. Its success handler parses the sign, task and mission blocks, sets the
 * tab icons and passes everything to initData. Pull-to-refresh repeats that request. initListView
 * copies whichever list a tab selects into the one adapterList behind the adapter, so switchAction
 * and onItemClick read rows from the tab being shown. The isHide flag, shared by bannelUp,
 * bannelUpDown and the check-in dialog's cancel callback, keeps the banner's slide direction in
 * step with its position.
 */
package com.galtedor.ihulu.activity.user;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.SignedAdapter;
import com.galtedor.ihulu.bean.SignBean;
import com.galtedor.ihulu.bean.TaskBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyRuleDialog;
import com.galtedor.ihulu.dialog.MySignedPopUpDialog;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务列表
 */
public class SignedActivity extends UserActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    /**
     * Holds the header from initHeadView at position 0, with task rows after it.
     */
    ListView lv1;
    /**
     * Pulling down calls onRefresh, which reloads sign and task data.
     */
    SwipeRefreshLayout swipeRefreshLayout1;

    /**
     * Created on the first initListView call and reused after that, so it always shows the same
     * adapterList instance.
     */
    SignedAdapter adapter;
    List<TaskBean> adapterList;//用于刷新Adapter视图的数据集合

    /**
     * Slid up and down by 100dp translationY animations, driven by isHide.
     */
    private RelativeLayout rl_bannel;
    private TextView tv_stable;
    private TextView tv_pay;
    private TextView tv_rule;
    private Button btn_sign;
    private TextView tv_date;
    private TextView tv_signtime;
    /**
     * Holds the latest parsed lists. The tab click listeners read these fields at click time, so
     * after a refresh the tabs show the new data.
     */
    private List<TaskBean> mission_list;
    private List<TaskBean> task_list;
    private RelativeLayout rl_task;
    private TextView tv_extra;

    private SignBean signBean;//缓存签到数据

    private RadioButton rb_mission;
    private RadioButton rb_task;

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_task);
        lv1 = (ListView) findViewById(R.id.listView1);
        swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
        swipeRefreshLayout1.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout1.setOnRefreshListener(this);
        lv1.setOnItemClickListener(this);

        // The header is added before initListView first calls setAdapter, which older ListView
        // versions require for addHeaderView.
        initHeadView();

        _showLoading();
        // The first load uses the same request as pull-to-refresh.
        requestSystemTaskListApi();
    }

    private void initHeadView() {
        View headView = View.inflate(this, R.layout.user_signed_header, null);
        lv1.addHeaderView(headView);

        rl_bannel = (RelativeLayout) headView.findViewById(R.id.rl_bannel);
        tv_stable = (TextView) headView.findViewById(R.id.tv_stable);
        tv_pay = (TextView) headView.findViewById(R.id.tv_pay);
        tv_rule = (TextView) headView.findViewById(R.id.tv_rule);
        btn_sign = (Button) headView.findViewById(R.id.btn_sign);
        tv_date = (TextView) headView.findViewById(R.id.tv_date);
        tv_signtime = (TextView) headView.findViewById(R.id.tv_signtime);
        RadioGroup rg1 = (RadioGroup) headView.findViewById(R.id.radioGroup1);
        rl_task = (RelativeLayout) headView.findViewById(R.id.rl_task);
        tv_extra = (TextView) headView.findViewById(R.id.tv_extra);

        rb_mission = (RadioButton) headView.findViewById(R.id.radioButton1);
        rb_task = (RadioButton) headView.findViewById(R.id.radioButton2);
    }

    /**
     * 0 means the banner is at rest and 1 means it is shifted up. Both animations start from the
     * current translationY, so this flag alone decides the direction. For example, with a density
     * of 2, moving up goes from 0 to -200px and moving back returns to 0.
     */
    Integer isHide = 0;

    /**
     * Does nothing when already shifted, so initData running again on each refresh does not stack
     * more 100dp offsets.
     */
    private void bannelUp() {
        if (isHide == 0) {
            float currentPosY = rl_bannel.getTranslationY();
            ObjectAnimator animator = ObjectAnimator.ofFloat(rl_bannel, "translationY", currentPosY,
                    currentPosY - DensityUtil.dip2px(this, 100));
            animator.setDuration(1500);

            animator.start();
            isHide = 1;
        }
    }

    /**
     * 签到上移下降动画
     */
    private void bannelUpDown() {
        // Toggles the banner: if it is up it slides back down, otherwise it slides up. The flag is
        // updated to match.
        if (isHide == 1) {
            isHide = 0;
            float currentPosY = rl_bannel.getTranslationY();
            ObjectAnimator animator = ObjectAnimator.ofFloat(rl_bannel, "translationY", currentPosY,
                    currentPosY + DensityUtil.dip2px(this, 100));
            animator.setDuration(1500);
            animator.start();
        } else if (isHide == 0) {
            float currentPosY = rl_bannel.getTranslationY();
            ObjectAnimator animator = ObjectAnimator.ofFloat(rl_bannel, "translationY", currentPosY,
                    currentPosY - DensityUtil.dip2px(this, 100));
            animator.setDuration(1500);
            animator.start();
            isHide = 1;
        }
    }

    /**
     * Only cancelling the dialog moves the banner; OK and close leave it where it is.
     */
    private void showSignedSuccessDialog(Integer dice, Integer awardDice) {
        new MySignedPopUpDialog(this, new MyBaseDialog.OnMyClickListener() {

            @Override
            public void onOk(View v) {

            }

            @Override
            public void onClose(View v) {

            }

            @Override
            public void onCancel(View v) {
                bannelUpDown();
            }
        }, dice, awardDice).show();
    }

    /**
     * Sends {"uid": uid}. The JSONException catch only logs, so the request is still posted.
     */
    void requestSystemTaskListApi() {
        JSONObject object = new JSONObject();
        try {
            object.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.SYSTEM_TASK_SIGN.toString(), object, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                // Reads the sign, task and mission keys, and the list and count keys inside task
                // and mission, without null checks. A response missing any of them throws before
                // the views are updated.
                Map<String, Object> dataMap = GsonHelper.jsonToMap(responseString);

                // 签到数据
                signBean = GsonHelper.fromJson(dataMap.get("sign").toString(), SignBean.class);
                // 普通任务数据
                Map<String, Object> taskMap = GsonHelper.jsonToMap(dataMap.get("task").toString());
                // 悬赏任务数据
                Map<String, Object> missionMap = GsonHelper.jsonToMap(dataMap.get("mission").toString());
                // 任务悬赏列表
                mission_list = GsonHelper.parseListWithType(missionMap.get("list").toString(), new TypeToken<List<TaskBean>>() {
                }.getType());
                // 普通任务列表
                task_list = GsonHelper.parseListWithType(taskMap.get("list").toString(), new TypeToken<List<TaskBean>>() {
                }.getType());

                // 有任务时在选项上显示图标
                if (Integer.parseInt(missionMap.get("count").toString()) > 0) {
                    // Bounds must be set by hand because setCompoundDrawables draws with the
                    // bounds the drawable already has.
                    Drawable d1 = getResources().getDrawable(R.drawable.sign_pipe);
                    d1.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight());
                    rb_mission.setCompoundDrawables(null, null, d1, null);
                }
                if (Integer.parseInt(taskMap.get("count").toString()) > 0) {
                    Drawable d1 = getResources().getDrawable(R.drawable.sign_profit);
                    d1.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight());
                    rb_task.setCompoundDrawables(null, null, d1, null);
                }

                // The mission list is always loaded first, whichever tab is checked.
                initData(signBean, mission_list, task_list);

                // The listeners are set again on every successful load. They read mission_list and
                // task_list when clicked, not when set.
                rb_mission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // rl_task is shown only on the mission tab and hidden on the task tab.
                        rl_task.setVisibility(View.VISIBLE);
                        initListView(mission_list);
                    }
                });

                rb_task.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rl_task.setVisibility(View.GONE);
                        initListView(task_list);
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }


    /**
     * 请求签到
     */
    void requestSignDO() {
        // Same {"uid": uid} body as the list request.
        JSONObject object = new JSONObject();
        try {
            object.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.SYSTEM_TASK_SIGNDO.toString(), object, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // signBean still holds the count from before this check-in, so one is added. For
                // example, 4 days shows 5. This sets only the number, without the surrounding
                // sentence that initData writes.
                tv_signtime.setText((signBean.getDays() + 1) + "");
                btn_sign.setText("今日已签到");
                btn_sign.setEnabled(false);

                // The dialog shows the base amount and the extra amount from the cached sign data.
                showSignedSuccessDialog(signBean.getCount(), signBean.getCount_extend());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Every failure, whatever its cause, shows the already-checked-in toast.
                _showToast("今日已签到 ");
            }
        });
    }

    /**
     * Runs after each list load, so it rebinds every header listener and text each time.
     */
    private void initData(final SignBean signBean, List<TaskBean> missionBeans, List<TaskBean> taskBeans) {

        // Fills the list with missions before the header is filled.
        initListView(missionBeans);

        // 背景
        if (!TextUtils.isEmpty(signBean.getBackground())) {
            common.setImage(getApplicationContext(), rl_bannel, signBean.getBackground());
        }
        // 今日是否已签到
        if (signBean.getStatus() != null && signBean.getStatus() == -1) {
            btn_sign.setText("今日已签到");
            btn_sign.setEnabled(false);
        } else {

            bannelUp();// 签到上移动画

            btn_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestSignDO();
                }
            });
        }
        // 今日日期
        if (signBean.getDate() != null && !TextUtils.isEmpty(signBean.getDate())) {
            tv_date.setText(signBean.getDate());
        }
        // 签到天数
        if (signBean.getDays() != null && !TextUtils.isEmpty(signBean.getDays() + "")) {
            tv_signtime.setText("您已连续签到" + signBean.getDays() + "天");
        }

        if (signBean.getCount() != null && !TextUtils.isEmpty(signBean.getCount() + ""))
            tv_stable.setText(signBean.getCount() + "葫芦籽");
        if (signBean.getCount_extend() != null && !TextUtils.isEmpty(signBean.getCount_extend() + ""))
            tv_pay.setText(signBean.getCount_extend() + "葫芦籽");

        // 签到规则按钮
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MyRuleDialog(SignedActivity.this, signBean.getHelp()).show();
            }
        });
        // A banner tap slides it the other way from its current position.
        rl_bannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannelUpDown();
            }
        });
    }

    /**
     * id names the task on the server. position indexes adapterList and is used to update that row
     * once the reward is claimed.
     */
    void requestSystemTaskRewardApi(int id, final int position) {
        _showLoading();
        JSONObject object = new JSONObject();
        try {
            object.put("uid", uid);
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.SYSTEM_TASK_REWARD.toString(), object, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                _showToast("奖励已领取");

                // Status 2 marks the reward as claimed, so switchAction takes no action on it
                // afterwards.
                adapterList.get(position).setStatus(2);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }


    /**
     * The first call creates adapterList and the adapter. Later calls replace the contents in
     * place, so the adapter keeps the same list reference.
     */
    void initListView(List<TaskBean> list) {
        if (adapter == null) {
            adapterList = new ArrayList<TaskBean>();
            // The list is copied, but the TaskBean objects are shared. Because of that, setStatus
            // and setShow on a row also change the matching entry in mission_list or task_list.
            adapterList.addAll(list);

            adapter = new SignedAdapter(this, adapterList, new OnClickListener() {
                @Override
                public void onClick(int position) {
                    switchAction(position);
                }
            });
            lv1.setAdapter(adapter);
        } else {
            adapterList.clear();
            adapterList.addAll(list);
            adapter.notifyDataSetChanged();

            //转到第一项
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    lv1.setSelection(0);
                }

            }, 10);
        }

        //更新刷新视图
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                swipeRefreshLayout1.setRefreshing(false);
            }
        }, 500);
    }

    /**
     * Status 0 means unfinished and opens the screen named by the task's action. Status 1 means a
     * reward is ready to claim. Any other status does nothing.
     */
    void switchAction(int position) {
        // Indexes adapterList directly, without the one-row header offset that onItemClick
        // applies.
        TaskBean data = adapterList.get(position);
        if (data.getStatus() == 0) {//未完成
            Intent intent = null;
            if ("to_ad_list".equals(data.getAction())) {
                // Returns RESULT_OK to the caller and closes instead of starting a screen.
                setResult(RESULT_OK);
                finish();
            } else if ("to_invite".equals(data.getAction())) {
                intent = new Intent(this, InviteActivity.class);
            } else if ("to_recharge".equals(data.getAction())) {
                intent = new Intent(this, PayActivity.class);
                // Opens payment with a fixed "10" money extra.
                intent.putExtra("money", "10");
            } else if ("to_real".equals(data.getAction())) {// 跳转到实名认证
                intent = new Intent(this, RealActivity.class);
            } else if ("to_card".equals(data.getAction())) {
                intent = new Intent(this, CardActivity.class);
            } else if ("to_web".equals(data.getAction())) {
                // Opens the web screen with the task's extra and name. intent stays null, so
                // nothing else is started.
                openWebViewActivity(data.getExtra(), data.getName());
            }
            if (intent != null)
                startActivity(intent);
        } else if (data.getStatus() == 1) {
            // 领取奖励
            requestSystemTaskRewardApi(data.getId(), position);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads sign data and resets the list to missions through initData.
        requestSystemTaskListApi();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 头部视图不对应列表数据
        if (position < 1) {
            return;
        }
        // Flips the row's show flag and redraws the list.
        adapterList.get(position - 1).setShow(!adapterList.get(position - 1).isShow());
        adapter.notifyDataSetChanged();
    }

    /**
     * Lets SignedAdapter report a row button press by position, which is routed to switchAction.
     */
    public interface OnClickListener {
        void onClick(int position);
    }
}

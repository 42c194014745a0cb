/*
 * Shows the daily sign-in and task screen. It loads everything in one request, then fills a header
 * banner and a two-page ViewPager with one list per page. Tapping a list item's action either
 * opens another screen or claims its reward. Sign-in, claim and list results arrive in async HTTP
 * callbacks that update shared fields: the lists, the adapters and the counts that drive two
 * bouncing indicator icons. The banner slides up or down by a fixed offset on tap or swipe, and
 * its listeners are detached while it moves. A page-tracking pair, adapterList and adapter, is
 * kept in step with the visible page for click handling.
 */
package com.galtedor.ihulu.activity.user;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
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
import com.galtedor.ihulu.util.ViewAnimationUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

// 每日任务
public class SignedFragmentActivity extends UserActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {
    private TextView name_up, name_down;
    private ViewPager viewPager;
    private RelativeLayout rl_bannel;
    private TextView tv_stable, tv_pay, tv_rule, tv_signtime, tv_sign_continue, tv_extra;
    private Button btn_sign;
    private TextView tv_date;
    private List<View> viewList;
    private ListView lv1, lv2;
    private RadioGroup radioGroup1;
    private RadioButton rb_mission, rb_task;
    private RelativeLayout rl_task;
    Integer isHide = 0;// 0----打开状态  1---关闭状态
    /**
     * Starts from the server's mission count. Each successful mission claim lowers it by one, and
     * updateAnimation shows iv_pipe only while it is above zero.
     */
    private Integer missionCount = 0;
    /**
     * Same as missionCount, but for the task page and iv_profit.
     */
    private Integer taskCount = 0;
    private ImageView iv_pipe, iv_profit;
    /**
     * The "ad" object from the list response. It must be set before initListView1 runs, because
     * only the mission adapter receives it.
     */
    private Map<String, Object> adData;
    /**
     * Holds the running bounce animator for each indicator icon. Having an entry is what keeps an
     * icon bouncing. The end listener in startAnimal restarts an animator only while it is still
     * the one mapped to its view.
     */
    private final Map<ImageView, ObjectAnimator> bounceAnimations = new HashMap<ImageView, ObjectAnimator>();
    /**
     * One shared handler posts every delayed bounce restart, so onDestroy can drop all pending
     * restarts with a single call.
     */
    private final Handler bounceHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be looked up before the request, because its success callback writes straight
        // into them.
        setContentView(R.layout.user_signed_fragment);
        bindFinishClickListener();
        findView();
        _showLoading();
        requestSystemTaskListApi();
    }

    private void findView() {
        name_up = (TextView) findViewById(R.id.name_up);
        name_down = (TextView) findViewById(R.id.name_down);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        rl_bannel = (RelativeLayout) findViewById(R.id.rl_bannel);
        tv_stable = (TextView) findViewById(R.id.tv_stable);
        tv_pay = (TextView) findViewById(R.id.tv_pay);
        tv_rule = (TextView) findViewById(R.id.tv_rule);
        btn_sign = (Button) findViewById(R.id.btn_sign);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_signtime = (TextView) findViewById(R.id.tv_signtime);
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        rl_task = (RelativeLayout) findViewById(R.id.rl_task);
        tv_sign_continue = (TextView) findViewById(R.id.tv_sign_continue);
        rb_mission = (RadioButton) findViewById(R.id.radioButton1);
        rb_task = (RadioButton) findViewById(R.id.radioButton2);

        iv_pipe = (ImageView) findViewById(R.id.iv_pipe);
        iv_profit = (ImageView) findViewById(R.id.iv_profit);

        // The banner takes touches from the start. Its click listener is attached only in
        // initData, once data has arrived.
        rl_bannel.setOnTouchListener(this);
    }

    protected SignBean signBean;
    /**
     * Filled from the list response. The adapters get copies of these lists, not these list
     * objects.
     */
    protected List<TaskBean> task_list, mission_list;

    private void initData(SignBean signBean, List<TaskBean> mission_list, List<TaskBean> task_list, String extra) {
        // The background image is applied only when the server sends a non-empty value, so the
        // layout's default stays otherwise.
        if (!TextUtils.isEmpty(signBean.getBackground()))
            common.setImage(getApplicationContext(), rl_bannel, signBean.getBackground());
        rl_bannel.setOnClickListener(this);
        // A status of -1 means already signed in today. In that case the button is disabled and
        // the banner stays put. Any other status enables the button and slides the banner once
        // from its open state (isHide 0) to closed.
        if (signBean.getStatus() != null && signBean.getStatus() == -1) {// 今天已签到
            btn_sign.setText("今日已签到");
            btn_sign.setEnabled(false);
        } else {
            btn_sign.setEnabled(true);
            bannelUpDown();
        }
        if (signBean.getDate() != null && !TextUtils.isEmpty(signBean.getDate())) {
            tv_date.setText(signBean.getDate());
        }

        // Appending "" turns a non-null Integer into a non-empty string, so the isEmpty check
        // passes whenever getDays() is non-null.
        if (signBean.getDays() != null && !TextUtils.isEmpty(signBean.getDays() + "")) {
            tv_signtime.setText("您已连续签到" + signBean.getDays() + "天");
        }
        if (signBean.getCount() != null && !TextUtils.isEmpty(signBean.getCount() + "")) {
            tv_stable.setText(signBean.getCount() + "");
        }
        if (signBean.getCount_extend() != null && !TextUtils.isEmpty(signBean.getCount_extend() + "")) {
            tv_pay.setText(signBean.getCount_extend() + "");
        }
        if (signBean.getStatus() != null && signBean.getStatus() == -1) {
            name_up.setText("明日预计签到奖励");
            name_down.setText("明日预计充值奖励");
        }
        // Unlike tv_signtime, this line is set even when getDays() is null, so the text then reads
        // "null".
        tv_sign_continue.setText("连续签到第" + signBean.getDays() + "天");

        tv_rule.setOnClickListener(this);
        btn_sign.setOnClickListener(this);

        // The two page views are inflated once and kept in viewList. The pager adapter re-adds the
        // same instances, so each ListView and its state survive page changes.
        viewList = new ArrayList<View>();
        View view_mission = View.inflate(this, R.layout.user_task1, null);
        tv_extra = (TextView) view_mission.findViewById(R.id.tv_extra);
        // The mission page shows the "reward" text from the mission object passed in as extra.
        tv_extra.setText(extra);
        View view_task = View.inflate(this, R.layout.user_task, null);
        lv1 = (ListView) view_mission.findViewById(R.id.listView1);
        lv2 = (ListView) view_task.findViewById(R.id.listView1);
        initListView1(mission_list);
        initListView2(task_list);
        viewList.add(view_mission);
        viewList.add(view_task);
        viewPager.setAdapter(new MyViewPageAdapter());
        viewPager.setOnPageChangeListener(this);
        // Both ListViews share onItemClick, which uses the pager's current page to tell them
        // apart.
        lv1.setOnItemClickListener(this);
        lv2.setOnItemClickListener(this);
    }

    /**
     * Toggles the banner by an offset of dip2px(this, 100) pixels from its current translation.
     * From open (0) it moves up and marks closed (1); from closed it moves down and marks open.
     * Both the click and touch listeners are removed while it moves and are restored in
     * onAnimationEnd. Without that, a tap mid-animation would start a second move from a partial
     * offset. For example, with an offset of 200 px, a tap at translation -100 would slide to -300
     * instead of returning to 0.
     */
    private void bannelUpDown() {
        ObjectAnimator anim = null;
        if (isHide == 1) {
            isHide = 0;
            float start = rl_bannel.getTranslationY();
            float end = start + DensityUtil.dip2px(this, 100);
            anim = ObjectAnimator.ofFloat(rl_bannel, "translationY", start, end);
            anim.setDuration(500);
            anim.start();
            rl_bannel.setOnClickListener(null);
            rl_bannel.setOnTouchListener(null);
        } else if (isHide == 0) {
            float start = rl_bannel.getTranslationY();
            float end = start - DensityUtil.dip2px(this, 100);
            anim = ObjectAnimator.ofFloat(rl_bannel, "translationY", start, end);
            anim.setDuration(500);
            anim.start();
            isHide = 1;
            rl_bannel.setOnClickListener(null);
            rl_bannel.setOnTouchListener(null);
        }
        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rl_bannel.setOnClickListener(SignedFragmentActivity.this);
                rl_bannel.setOnTouchListener(SignedFragmentActivity.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    /**
     * adapter and adapterList point at the visible page's adapter and list. adapter1/adapterList1
     * belong to the mission page, and adapter2/adapterList2 to the task page.
     */
    SignedAdapter adapter, adapter1, adapter2;
    List<TaskBean> adapterList, adapterList1, adapterList2;

    /**
     * On the first call this creates the mission adapter over a private copy of the data, passing
     * true and adData. On later calls it refills the same list object and notifies, so adapter1
     * and adapterList1 stay valid for pending reward callbacks. The scroll reset is posted 10 ms
     * later so it runs after the ListView has processed the change.
     */
    void initListView1(List<TaskBean> data) {
        if (adapter1 == null) {
            adapterList1 = new ArrayList<>();
            adapterList1.addAll(data);
            adapter1 = new SignedAdapter(this, adapterList1, new SignedActivity.OnClickListener() {
                @Override
                public void onClick(int position) {
                    switchAction(position);
                }
            }, true, adData);
            lv1.setAdapter(adapter1);
        } else {
            adapterList1.clear();
            adapterList1.addAll(data);
            adapter1.notifyDataSetChanged();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lv1.setSelection(0);
                }
            }, 10);
        }
    }

    /**
     * Same as initListView1 for the task page, except the adapter is built without the ad
     * arguments.
     */
    void initListView2(List<TaskBean> data) {
        if (adapter2 == null) {
            adapterList2 = new ArrayList<>();
            adapterList2.addAll(data);
            adapter2 = new SignedAdapter(this, adapterList2, new SignedActivity.OnClickListener() {
                @Override
                public void onClick(int position) {
                    switchAction(position);
                }
            });
            lv2.setAdapter(adapter2);
        } else {
            adapterList2.clear();
            adapterList2.addAll(data);
            adapter2.notifyDataSetChanged();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lv2.setSelection(0);
                }
            }, 10);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radioButton1:
                // Clears the other button and moves the pager. onPageSelected then checks this
                // button and updates adapterList and adapter to match.
                rb_task.setChecked(false);
                viewPager.setCurrentItem(0);
                break;
            case R.id.radioButton2:
                rb_mission.setChecked(false);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_rule:
                // Relies on signBean from the list response. The rule link only gets its click
                // listener inside initData, after signBean is set.
                new MyRuleDialog(this, signBean.getHelp()).show();
                break;
            case R.id.rl_bannel:
                bannelUpDown();
                break;
            case R.id.btn_sign:
                requestSignDO();
                break;
            default:
                break;
        }
    }

    /**
     * On page 0 the list is taken from adapterList1 here. On page 1 it is adapterList as last set
     * by onPageSelected. These must point at the page that was clicked.
     */
    void switchAction(int position) {
        Intent intent = null;
        TaskBean entity;
        if (viewPager.getCurrentItem() == 0) {
            adapterList = adapterList1;
            entity = adapterList.get(position);
            adapter = adapter1;
        } else {// 任务按钮
            adapter = adapter2;
            entity = adapterList.get(position);
        }
        // Status 0 means the item still needs action, so its action string picks a screen. Status
        // 1 means the reward can be claimed. Any other status, including the 2 set after a
        // successful claim, does nothing on tap.
        if (entity.getStatus() == 0) {
            if ("to_ad_list".equals(entity.getAction())) {
                // The ad-list action opens no screen here. It reports RESULT_OK and closes,
                // leaving the caller to react.
                setResult(RESULT_OK);
                finish();
            } else if ("to_invite".equals(entity.getAction())) {
                // 邀请
                intent = new Intent(this, InviteActivity.class);
            } else if ("to_recharge".equals(entity.getAction())) {
                // 充值
                intent = new Intent(this, PayActivity.class);
                // The recharge screen is always opened with the fixed amount "10".
                intent.putExtra("money", "10");
            } else if ("to_real".equals(entity.getAction())) {
                // 实名认证
                intent = new Intent(this, RealActivity.class);
            } else if ("to_card".equals(entity.getAction())) {
                // 绑定银行卡
                intent = new Intent(this, CardActivity.class);
            } else if ("to_web".equals(entity.getAction())) {
                // This action opens no intent here; it hands the item's extra and name to
                // openWebViewActivity.
                openWebViewActivity(entity.getExtra(), entity.getName());
            }
            if (intent != null)
                startActivity(intent);
        } else if (entity.getStatus() == 1) {
            // The page is read again here to pick the endpoint, so a mission claim and a task
            // claim go to different APIs with the same id and position.
            if (viewPager.getCurrentItem() == 0) {
                requestMissionRewardApi(entity.getId(), position);
            } else if (viewPager.getCurrentItem() == 1) {
                requestSystemTaskRewardApi(entity.getId(), position);
            }
        }
    }

    private void showSignedSuccessDialog(Integer count, Integer countExtend) {
        new MySignedPopUpDialog(this, new MyBaseDialog.OnMyClickListener() {
            @Override
            public void onOk(View v) {

            }

            @Override
            public void onClose(View v) {

            }

            @Override
            public void onCancel(View v) {
                // Cancelling the success dialog slides the banner back down, but only if it is
                // currently closed.
                if (isHide == 1)
                    bannelUpDown();
            }
        }, count, countExtend).show();
    }

    /**
     * Posts uid and the task id to claim a task reward. On success it marks the item claimed
     * (status 2), so a repeat tap in switchAction does nothing. It also lowers taskCount and
     * refreshes the indicators. For example, if taskCount was 1 it becomes 0, iv_profit is hidden,
     * and its map entry is removed, so the bounce stops once the current run ends.
     */
    void requestSystemTaskRewardApi(int id, final int position) {
        _showLoading();
        JSONObject jso = new JSONObject();
        try {
            jso.put("uid", uid);
            jso.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.SYSTEM_TASK_REWARD.toString(), jso, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, String response) {
                _showToast("奖励已领取");
                // position was captured when the request was made. The item is changed through
                // adapterList2, the list of the page it was claimed on.
                adapterList2.get(position).setStatus(2);
                adapter2.notifyDataSetChanged();
                taskCount--;
                updateAnimation();
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
            }
        });
    }

    /**
     * Same flow as requestSystemTaskRewardApi for the mission page: it updates adapterList1 and
     * adapter1, and lowers missionCount.
     */
    void requestMissionRewardApi(int id, final int position) {
        _showLoading();
        JSONObject jso = new JSONObject();
        try {
            jso.put("uid", uid);
            jso.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.SYSTEM_EVERYDAYMISSION_REWARD.toString(), jso, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, String response) {
                _showToast("奖励已领取");
                adapterList1.get(position).setStatus(2);
                adapter1.notifyDataSetChanged();
                missionCount--;
                updateAnimation();
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
            }
        });
    }

    void requestSystemTaskListApi() {
        JSONObject jso = new JSONObject();
        try {
            jso.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response carries "sign", "mission", "task" and "ad" objects. Each of mission and
        // task holds "list" and "count", and mission also has "reward". A missing key makes its
        // toString call throw inside this callback.
        _postString(Api.SYSTEM_TASK_SIGN.toString(), jso, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, String response) {
                Map<String, Object> map = GsonHelper.jsonToMap(response);
                signBean = GsonHelper.fromJson(map.get("sign").toString(), SignBean.class);

                Map<String, Object> mission = GsonHelper.jsonToMap(map.get("mission").toString());
                Map<String, Object> task = GsonHelper.jsonToMap(map.get("task").toString());
                adData = GsonHelper.jsonToMap(map.get("ad").toString());
                mission_list = GsonHelper.parseListWithType(mission.get("list").toString(), new TypeToken<List<TaskBean>>() {
                }.getType());
                task_list = GsonHelper.parseListWithType(task.get("list").toString(), new TypeToken<List<TaskBean>>() {
                }.getType());
                missionCount = Integer.parseInt(mission.get("count").toString());
                taskCount = Integer.parseInt(task.get("count").toString());
                // Counts are set and the indicators updated before initData builds the pages.
                updateAnimation();
                initData(signBean, mission_list, task_list, mission.get("reward").toString());

                // The radio buttons get click listeners only after initData, when the pager
                // already has its adapter.
                rb_mission.setOnClickListener(SignedFragmentActivity.this);
                rb_task.setOnClickListener(SignedFragmentActivity.this);
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
            }
        });
    }

    /**
     * Posts uid to sign in. The response carries "today" and "tomorrow" objects. Today's streak
     * length goes into both streak labels. The reward figures switch to tomorrow's projected
     * values, with the labels retitled to match. The button is then disabled, and a dialog shows
     * today's two reward amounts.
     */
    void requestSignDO() {
        _showLoading();
        JSONObject jso = new JSONObject();
        try {
            jso.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.SYSTEM_TASK_SIGNDO.toString(), jso, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, String response) {
                Map<String, Object> map = GsonHelper.jsonToMap(response);
                SignBean current = GsonHelper.fromJson(map.get("today").toString(), SignBean.class);
                SignBean tomorrow = GsonHelper.fromJson(map.get("tomorrow").toString(), SignBean.class);

                tv_sign_continue.setText("连续签到" + current.getDays() + "天");
                tv_signtime.setText("您已连续签到" + current.getDays() + "天");

                name_up.setText("明日预计签到奖励");
                name_down.setText("明日预计充值奖励");

                tv_stable.setText(tomorrow.getCount() + "");
                tv_pay.setText(tomorrow.getCount_extend() + "");

                btn_sign.setText("今日已签到");
                btn_sign.setEnabled(false);

                showSignedSuccessDialog(current.getCount(), current.getCount_extend());
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                // Any failed sign-in request shows the already-signed-in toast, whatever the
                // cause.
                _showToast("今日已签到 ");
            }
        });
    }

    /**
     * Called after each count change. A positive count shows the icon and starts its bounce;
     * startAnimal ignores a view already in the map, so repeat calls do not stack animators. A
     * zero or negative count hides the icon and removes its map entry. The animator is not
     * cancelled, but it is not restarted after it ends.
     */
    private void updateAnimation() {
        if (missionCount > 0) {
            iv_pipe.setVisibility(View.VISIBLE);
            startAnimal(iv_pipe);
        } else {
            iv_pipe.setVisibility(View.GONE);
            bounceAnimations.remove(iv_pipe);
        }
        if (taskCount > 0) {
            iv_profit.setVisibility(View.VISIBLE);
            startAnimal(iv_profit);
        } else {
            iv_profit.setVisibility(View.GONE);
            bounceAnimations.remove(iv_profit);
        }
    }

    @Override
    protected void onDestroy() {
        // The animators are copied out and the map is cleared before cancelling. Cancel also fires
        // onAnimationEnd, and an empty map makes that listener return without posting a new
        // restart. The handler is cleared as well, so a restart already queued does not fire.
        List<ObjectAnimator> running = new ArrayList<ObjectAnimator>(bounceAnimations.values());
        bounceAnimations.clear();
        bounceHandler.removeCallbacksAndMessages(null);
        for (ObjectAnimator a : running)
            a.cancel();
        super.onDestroy();
    }

    /**
     * The bounce repeats while the view is in bounceAnimations: each run schedules a restart 1.5 s after it finishes.
     */
    private void startAnimal(final ImageView view) {
        if (bounceAnimations.containsKey(view))
            return;
        // The animator is put in the map before its listener is added, so the identity check in
        // onAnimationEnd sees it from the first run.
        final ObjectAnimator animation = ViewAnimationUtil.bounceAnimation(view, 0.8f);
        bounceAnimations.put(view, animation);
        animation.start();
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The identity check matters when a view was removed and later restarted. The old
                // animator's end then finds the newer animator mapped and stops, so only one
                // bounce loop runs per icon.
                if (bounceAnimations.get(view) != animation)
                    return;
                // restart the animation after a short pause
                bounceHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Checked again after the 1500 ms delay, because updateAnimation or
                        // onDestroy may have removed the entry in the meantime.
                        if (bounceAnimations.get(view) == animation)
                            animation.start();
                    }
                }, 1500);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    /**
     * Serves the two pre-inflated views from viewList. Each view is its own page key, which is why
     * isViewFromObject compares by identity.
     */
    public class MyViewPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == (View) arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // This keeps adapterList and adapter pointing at the visible page for switchAction, and
        // keeps the radio buttons in step with swipes.
        if (arg0 == 0) {
            adapterList = adapterList1;
            adapter = adapter1;
            rb_mission.setChecked(true);
            rb_task.setChecked(false);
        } else {
            adapterList = adapterList2;
            adapter = adapter2;
            rb_task.setChecked(true);
            rb_mission.setChecked(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
        // On the mission page the adapter may show an ad row, so list positions are shifted by
        // getAdPosition(). When the ad is shown and adPosition is 1, a tap on row 0 (the ad) is
        // ignored. For example, with adPosition 1, a tap on row 3 toggles adapterList1 index 2;
        // with adPosition 0 the row and index match.
        if (viewPager.getCurrentItem() == 0) {
            if (adapter1.isShowAd() && position == 0 && adapter1.getAdPosition() == 1)
                ;
            else {
                adapterList1.get(position - adapter1.getAdPosition()).setShow(!adapterList1.get(position - adapter1.getAdPosition()).isShow());
                adapter1.notifyDataSetChanged();
            }
        } else {
            // The task page has no ad row, so the row position is the list index. Each tap flips
            // the item's shown flag and redraws.
            adapterList2.get(position).setShow(!adapterList2.get(position).isShow());
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * Touch-down coordinates. Only ySpan is read back, to get the vertical distance on release.
     */
    private int xSpan, ySpan;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xSpan = (int) event.getX();
                ySpan = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                int ySpan2 = (int) event.getY();
                int space = ySpan2 - ySpan;
                if (space < 0) {
                    bannelUpDown();
                } else {
                    bannelUpDown();
                }
                break;
        }
        return true;
    }
}

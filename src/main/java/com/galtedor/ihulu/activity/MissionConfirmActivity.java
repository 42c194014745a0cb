/*
 * Shows the screen where a user confirms and claims one task. It loads the task detail from the
 * server and fills the views. For a logged-in user it then loads coupon and seed counts. Picking a
 * coupon or toggling the seed checkbox asks the server to recompute the bond. The confirm button
 * opens sign-in, creates the task on the server, or opens the task, depending on its status
 * fields. While the network flag holds, six guide overlays walk through the rows and the button in
 * a fixed order, keeping handlers detached until the last overlay closes.
 */
package com.galtedor.ihulu.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.alibaba.tcms.utils.NetworkUtil;
import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.activity.user.MyAssetActivity;
import com.galtedor.ihulu.activity.user.SignInActivity;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.dialog.MyAlertDialog;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyConfirmDialog;
import com.galtedor.ihulu.dialog.MyMissionTipDialog;
import com.galtedor.ihulu.guide.GuideBuilder;
import com.galtedor.ihulu.guide.GuideOverlayController;
import com.galtedor.ihulu.util.DensityUtils;
import com.galtedor.ihulu.util.DownloadPrefs;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import component.GuideBottomImageComponent;
import component.GuideImageComponent;

/**
 * 任务确认界面
 */
public class MissionConfirmActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * View references, all bound once in onCreate before any listener or network callback can
     * touch them.
     */
    ImageView iv_thumb;
    TextView tv_profit_title, tv_cycle_title, tv_expire_title, tv_bond_title, tv_fine_title, tv_seed_title, tv_balance_title;
    TextView tv_name, tv_sub, tv_subName, tv_profit, tv_give, tv_cycle, tv_expire, tv_bond, tv_fine, tv_coupon, tv_seed, tv_balance, tv_pay;
    TableRow tbr_coupon, tbr_mission;
    LinearLayout lly_detail, lly_balance;
    CheckBox cb_seed;
    Button btn_confirm;
    /**
     * Null until the first MISSION_DETAIL response arrives, and replaced by each later detail
     * reload; initView, onClick and every request method dereference it without a null check.
     */
    SpreadBean spreadBean;
    /**
     * Parsed SYSTEM_COUPON response; the coupon-cancel branch of onActivityResult reads its
     * "coupon_count" and "seed" keys again to restore the label, so it must have arrived first.
     */
    Map<String, Object> aMap;
    /**
     * Coupon fields come from CouponSelectActivity's result and are emptied on cancel; the code
     * goes to MISSION_CREATE, the rule to RE_COMPUTE_BOND, and an empty string means no coupon
     * chosen.
     */
    String coupon_name = "";
    String coupon_code = "";
    String coupon_rule = "";
    /**
     * Seed count from the coupon response; it is sent to RE_COMPUTE_BOND only while cb_seed is
     * checked, otherwise 0 is sent.
     */
    int huluzi = 0;
    //向导
    private GuideOverlayController guide;
    /**
     * Rows targeted by guide steps two to five, in declaration order, after tb_reward in step one.
     */
    TableRow tb_reward;
    TableRow tb_require;
    TableRow tb_valid;
    TableRow tb_bond;
    TableRow tb_forfeit;
    /**
     * Guide step counter, starting at 1 for the overlay shown from onCreate; each dismissal of a
     * row overlay increments it and the new value picks the next target, with 6 handing over to
     * the button overlay.
     */
    Integer count = 1;
    /**
     * True while any guide overlay is visible; onKeyDown swallows every key during that time, the
     * back key included.
     */
    boolean isGuideShow = false;

    /**
     * Binds views and click handlers, requests the task detail, and queues the first guide
     * overlay. The detail request and the overlay run independently, so the overlay can appear
     * before the data is filled in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or they would all return
        // null.
        setContentView(R.layout.mission_confirm);

        iv_thumb = (ImageView) findViewById(R.id.iv_thumb);
        tv_profit_title = (TextView) findViewById(R.id.tv_profit_title);
        tv_cycle_title = (TextView) findViewById(R.id.tv_cycle_title);
        tv_expire_title = (TextView) findViewById(R.id.tv_expire_title);
        tv_bond_title = (TextView) findViewById(R.id.tv_bond_title);
        tv_fine_title = (TextView) findViewById(R.id.tv_fine_title);
        tv_seed_title = (TextView) findViewById(R.id.tv_seed_title);
        tv_balance_title = (TextView) findViewById(R.id.tv_balance_title);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_sub = (TextView) findViewById(R.id.tv_sub);
        tv_subName = (TextView) findViewById(R.id.tv_subName);
        tv_give = (TextView) findViewById(R.id.tv_give);
        tv_profit = (TextView) findViewById(R.id.tv_profit);
        tv_cycle = (TextView) findViewById(R.id.tv_cycle);
        tv_expire = (TextView) findViewById(R.id.tv_expire);
        tv_bond = (TextView) findViewById(R.id.tv_bond);
        tv_fine = (TextView) findViewById(R.id.tv_fine);
        tv_coupon = (TextView) findViewById(R.id.tv_coupon);
        tv_seed = (TextView) findViewById(R.id.tv_seed);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_pay = (TextView) findViewById(R.id.tv_pay);

        tbr_coupon = (TableRow) findViewById(R.id.tbr_coupon);
        tbr_mission = (TableRow) findViewById(R.id.tbr_mission);
        lly_detail = (LinearLayout) findViewById(R.id.lly_detail);
        lly_balance = (LinearLayout) findViewById(R.id.lly_balance);

        cb_seed = (CheckBox) findViewById(R.id.cb_seed);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        tb_reward = (TableRow) findViewById(R.id.tb_reward);
        tb_require = (TableRow) findViewById(R.id.tb_require);
        tb_valid = (TableRow) findViewById(R.id.tb_valid);
        tb_bond = (TableRow) findViewById(R.id.tb_bond);
        tb_forfeit = (TableRow) findViewById(R.id.tb_forfeit);


        // cb_seed and tbr_coupon get no listener here; they receive one only from the coupon
        // response or from the end of the guide sequence.
        tv_profit_title.setOnClickListener(this);
        tv_cycle_title.setOnClickListener(this);
        tv_expire_title.setOnClickListener(this);
        tv_bond_title.setOnClickListener(this);
        tv_fine_title.setOnClickListener(this);
        tv_seed_title.setOnClickListener(this);
        tv_balance_title.setOnClickListener(this);

        tv_sub.setOnClickListener(this);
        lly_detail.setOnClickListener(this);
        lly_balance.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);


        // Only ever clears the network flag here; the same flag then decides below whether the
        // guide sequence starts at all.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DownloadPrefs.setNetworkFlag(false);
        }

        setTitleText(R.string.mission_get);
        bindFinishClickListener();

        // The detail request is asynchronous; initView runs from its success callback, not from
        // here.
        _showLoading();
        requestMissionDetailApi();
        //完整提示层
        if (DownloadPrefs.getNetworkFlag(getApplicationContext())) {
            // Posting to the row's queue runs the overlay after onCreate returns and the row is
            // attached, so the guide can read the row's on-screen bounds.
            tb_reward.post(new Runnable() {
                @Override
                public void run() {
                    showGuideView(tb_reward, R.drawable.confirm_one);
                }
            });
        }
    }

    //显示提示层
    public void showGuideView(View view, int imgId) {
        // Shows one row overlay: 150 alpha dimming, 20 padding around the target, outside touches
        // allowed, and auto-dismiss off. The dismiss callback advances count and chains the next
        // step, so a single call from onCreate drives steps one to six.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(150)
                .setHighTargetPadding(20)
                .setOverlayTarget(false)
                .setOutsideTouchable(true)
                .setAutoDismiss(false);

        //显示/关闭
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                // Every handler the screen uses is detached and the checkbox disabled, so taps
                // under the dimmed layer do nothing; the row steps never restore them, only the
                // final button step does.
                isGuideShow = true;

                tv_profit_title.setOnClickListener(null);
                tv_cycle_title.setOnClickListener(null);
                tv_expire_title.setOnClickListener(null);
                tv_bond_title.setOnClickListener(null);
                tv_fine_title.setOnClickListener(null);
                tv_seed_title.setOnClickListener(null);
                tv_balance_title.setOnClickListener(null);

                tv_sub.setOnClickListener(null);
                lly_detail.setOnClickListener(null);
                lly_balance.setOnClickListener(null);

                cb_seed.setOnCheckedChangeListener(null);
                cb_seed.setEnabled(false);
                tbr_coupon.setOnClickListener(null);

                findViewById(R.id.imageButton1).setOnClickListener(null);
            }

            @Override
            public void onDismiss() {
                // Trace: the first overlay closes, count goes 1 to 2 and tb_require is shown; then
                // 3 shows tb_valid, 4 tb_bond, 5 tb_forfeit, and 6 shows the button overlay, whose
                // own dismiss does not touch count, so the chain stops there.
                isGuideShow = false;

                //显示批注
                count++;
                if (count == 2) {
                    showGuideView(tb_require, R.drawable.confirm_two);
                } else if (count == 3) {
                    showGuideView(tb_valid, R.drawable.confirm_three);
                } else if (count == 4) {
                    showGuideView(tb_bond, R.drawable.confirm_four);
                } else if (count == 5) {
                    showGuideView(tb_forfeit, R.drawable.confirm_five);
                } else if (count == 6) {
                    showGuideViewButton(btn_confirm, R.drawable.confirm_button);
                }
            }
        });

        //显示标识图片
        GuideImageComponent guideImageComponent = new GuideImageComponent();
        guideImageComponent.setImageResource(imgId);
        builder.addComponent(guideImageComponent);

        // The field is overwritten at each step, so the btn_confirm handler always dismisses
        // whichever overlay is current.
        guide = builder.createGuide();
        // The image component is handed the controller, which the button variant below does not
        // do.
        guideImageComponent.setGuide(guide);
        guide.setUseStatusBarOffset(false);
        guide.show(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as consumed, which keeps the activity open and the overlay
        // chain intact.
        if (isGuideShow) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //显示提示层（确认按钮）
    public void showGuideViewButton(View view, int imgId) {
        // Final step, targeting btn_confirm with a bottom image component and auto-dismiss on; its
        // dismissal ends the sequence and restores everything the overlays detached.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(150)
                .setHighTargetPadding(20)
                .setOverlayTarget(false)
                .setOutsideTouchable(true)
                .setAutoDismiss(true);

        //显示/关闭
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                // Detaches the same set of handlers as the row steps, so the state stays
                // consistent whichever step is showing.
                isGuideShow = true;

                tv_profit_title.setOnClickListener(null);
                tv_cycle_title.setOnClickListener(null);
                tv_expire_title.setOnClickListener(null);
                tv_bond_title.setOnClickListener(null);
                tv_fine_title.setOnClickListener(null);
                tv_seed_title.setOnClickListener(null);
                tv_balance_title.setOnClickListener(null);

                tv_sub.setOnClickListener(null);
                lly_detail.setOnClickListener(null);
                lly_balance.setOnClickListener(null);

                cb_seed.setOnCheckedChangeListener(null);
                cb_seed.setEnabled(false);
                tbr_coupon.setOnClickListener(null);

                findViewById(R.id.imageButton1).setOnClickListener(null);
            }

            @Override
            public void onDismiss() {
                isGuideShow = false;

                // Reattaches every handler without condition, including tbr_coupon and cb_seed,
                // which otherwise get listeners only when the coupon response reports coupons or
                // seeds.
                tv_profit_title.setOnClickListener(MissionConfirmActivity.this);
                tv_cycle_title.setOnClickListener(MissionConfirmActivity.this);
                tv_expire_title.setOnClickListener(MissionConfirmActivity.this);
                tv_bond_title.setOnClickListener(MissionConfirmActivity.this);
                tv_fine_title.setOnClickListener(MissionConfirmActivity.this);
                tv_seed_title.setOnClickListener(MissionConfirmActivity.this);
                tv_balance_title.setOnClickListener(MissionConfirmActivity.this);

                tv_sub.setOnClickListener(MissionConfirmActivity.this);
                lly_detail.setOnClickListener(MissionConfirmActivity.this);
                lly_balance.setOnClickListener(MissionConfirmActivity.this);

                cb_seed.setOnCheckedChangeListener(MissionConfirmActivity.this);
                cb_seed.setEnabled(true);
                tbr_coupon.setOnClickListener(MissionConfirmActivity.this);

                // Called again once the walkthrough ends, after onShown cleared imageButton1's
                // listener.
                bindFinishClickListener();
            }
        });

        //显示标识图片
        GuideBottomImageComponent guideImageComponent = new GuideBottomImageComponent();
        guideImageComponent.setImageResource(imgId);
        builder.addComponent(guideImageComponent);

        guide = builder.createGuide();
        guide.setUseStatusBarOffset(false);
        guide.show(this);
    }


    /**
     * Request code 2 comes from SignInActivity and 1 from CouponSelectActivity, both started in
     * onClick; -1 equals Activity.RESULT_OK.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2: {
                // A successful sign-in reloads the detail, so uid-dependent parts of initView run
                // again with the new user.
                if (-1 == resultCode) {
                    _showLoading();
                    requestMissionDetailApi();
                }
            }
            break;
            // A chosen coupon stores its name, rule and code and shows the name on the
            // selected-coupon background.
            case 1: {
                if (-1 == resultCode) {
                    coupon_name = data.getStringExtra("name");
                    coupon_rule = data.getStringExtra("rule");
                    coupon_code = data.getStringExtra("code");
                    tv_coupon.setText(coupon_name);
                    tv_coupon.setBackgroundResource(R.drawable.mission_coupon);
                    tv_coupon.setTextColor(getResources().getColor(R.color.white));
                } else {
                    // Any other result clears the code and rule but keeps coupon_name, then
                    // rebuilds the label from aMap; this reads aMap, so it assumes the coupon
                    // response already arrived.
                    coupon_rule = "";
                    coupon_code = "";
                    int coupon_count = Integer.parseInt(aMap.get("coupon_count").toString());
                    huluzi = Integer.parseInt(aMap.get("seed").toString());

                    tv_coupon.setBackground(null);
                    if (coupon_count > 0) {
                        tv_coupon.setText(aMap.get("coupon_count").toString() + "张卡券可用");
                        tv_coupon.setTextColor(Color.parseColor("#ff5450"));
                    } else {
                        tv_coupon.setText("无支持使用的卡券");
                        tv_coupon.setTextColor(Color.parseColor("#ff5450"));
                    }
                }
                // Recomputes in both branches so the shown bond matches either the new coupon or
                // its removal.
                requestReComputeBondApi();
            }
            break;
            // Request code 0 reloads the detail whatever the result code is.
            case 0: {
                _showLoading();
                requestMissionDetailApi();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the title taps set msg; a non-null msg opens the explanation dialog at the end of
        // the method.
        String msg = null;
        switch (view.getId()) {
            case R.id.tv_profit_title:
                msg = getResources().getString(R.string.note_mission_profit);
                break;
            case R.id.tv_cycle_title:
                msg = getResources().getString(R.string.note_mission_cycle);
                break;
            case R.id.tv_expire_title:
                msg = getResources().getString(R.string.note_mission_expire);
                break;
            case R.id.tv_bond_title:
                msg = getResources().getString(R.string.note_mission_bond);
                break;
            case R.id.tv_fine_title:
                msg = getResources().getString(R.string.note_mission_fine);
                break;
            case R.id.tv_seed_title:
                msg = getResources().getString(R.string.note_seed);
                break;
            case R.id.tv_balance_title:
                msg = getResources().getString(R.string.note_balance);
                break;

            // Tapping the category tag has no action.
            case R.id.tv_sub:
                break;
            case R.id.lly_detail:
                if (spreadBean != null) {
                    openWebViewActivity(spreadBean.getShowUrl(), spreadBean.getName(), spreadBean.getCommentUrl());
                }
                break;
            case R.id.lly_balance:
                Intent intent = new Intent(this, MyAssetActivity.class);
                startActivity(intent);
                break;
            case R.id.tbr_coupon:
                Intent couponSelectIntent = new Intent(this, CouponSelectActivity.class);
                couponSelectIntent.putExtra("code", coupon_code);
                // Passes the current coupon code and the task id; the selection comes back through
                // onActivityResult with request code 1.
                couponSelectIntent.putExtra("id", spreadBean.getId());
                startActivityForResult(couponSelectIntent, 1);
                break;
            case R.id.btn_confirm:
                // Closes any visible overlay first, so confirming mid-walkthrough ends the guide.
                if (guide != null) {
                    guide.dismiss();
                }

                // A non-empty "debug" extra skips the login and status checks and opens the task
                // directly.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("debug"))) {
                    openDoMissionActivity(spreadBean);
                    break;
                }
                // A uid of "0" is treated as logged out: sign-in opens with request code 2, and
                // success reloads the detail.
                if ("0".equals(uid)) {
                    Intent goLogin = new Intent(this, SignInActivity.class);
                    startActivityForResult(goLogin, 2);
                    break;
                }
                // Only Mstatus 0 acts. MissionStatus 0 creates the task, -1, -2, -3, -10 and -11
                // do nothing, and any other value, -4 included, opens the task.
                switch (spreadBean.getMstatus()) {
                    case 0:
                        switch (spreadBean.getMissionStatus()) {
                            case 0:
                                requestMissionCreateApi();
                                break;
                            case -1:
                            case -2:
                            case -3:
                            case -10:
                            case -11:
                                break;
                            default:
                                openDoMissionActivity(spreadBean);
                                break;
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // The dialog's callbacks are all empty, so any button only closes it.
        if (msg != null) {
            new MyAlertDialog(this, msg == null ? spreadBean.getTypeDesc() : msg, "朕知道了", Gravity.START, new MyBaseDialog.OnMyClickListener() {
                @Override
                public void onOk(View obj) {
                }

                @Override
                public void onCancel(View obj) {
                }

                @Override
                public void onClose(View obj) {
                }

            }).show();
        }
    }

    /**
     * Fills every view from spreadBean after each detail response, then sets the button by user
     * and status. A NullPointerException anywhere prints its trace and skips all remaining setup
     * in this method.
     */
    void initView() {
        try {
            RequestUiHelper.setImage(this, iv_thumb, spreadBean.getThumb());

            tv_name.setText(spreadBean.getName());
            tv_subName.setText(spreadBean.getSub_name());
            tv_profit.setText(RequestUiHelper.createYuanSpan(spreadBean.getProfit()));
            tv_cycle.setText(makeCycleTxt(spreadBean.getCid(), spreadBean.getCycle()));
            tv_expire.setText(spreadBean.getExpire() + "天");
            tv_bond.setText(RequestUiHelper.createYuanSpan(spreadBean.getBond()));
            tv_fine.setText(RequestUiHelper.createYuanSpan(spreadBean.getFine()));
            tv_balance.setText(RequestUiHelper.createYuanSpan(spreadBean.getBalance()));
            tv_pay.setText("实付保证金：" + RequestUiHelper.createYuanSpan(spreadBean.getBond()));

            //该类任务的说明未被关闭时显示说明对话框
            if ((Boolean) DownloadPrefs.getPref(getApplicationContext(), "" + spreadBean.getCid(), true)) {
                showMissionPayDialog(spreadBean.getCid());
            }
            // Categories 1 to 6 each get their own tag background and text color; any other id
            // keeps the layout defaults.
            switch (spreadBean.getCid()) {
                case 1:
                    tv_sub.setBackgroundResource(R.drawable.ad_cate_image);
                    tv_sub.setTextColor(getResources().getColor(R.color.ad_cate_image));
                    break;
                case 2:
                    tv_sub.setBackgroundResource(R.drawable.ad_cate_video);
                    tv_sub.setTextColor(getResources().getColor(R.color.ad_cate_video));
                    break;
                case 3:
                    tv_sub.setBackgroundResource(R.drawable.ad_cate_game);
                    tv_sub.setTextColor(getResources().getColor(R.color.ad_cate_game));
                    break;
                case 4:
                    tv_sub.setBackgroundResource(R.drawable.ad_cate_share);
                    tv_sub.setTextColor(getResources().getColor(R.color.ad_cate_share));
                    break;
                case 5:
                    tv_sub.setBackgroundResource(R.drawable.ad_cate_app);
                    tv_sub.setTextColor(getResources().getColor(R.color.ad_cate_app));
                    break;
                case 6:
                    tv_sub.setBackgroundResource(R.drawable.ad_cate_table);
                    tv_sub.setTextColor(getResources().getColor(R.color.ad_cate_table));
                    break;
                default:
                    break;
            }
            tv_sub.setText(RequestUiHelper.createSizedSpan(spreadBean.getCateName(), 0.8f));
            // Converts 5dp of horizontal and 1dp of vertical padding to pixels for the current
            // screen density.
            int pl = DensityUtils.dp2px(this, 5);
            int pv = DensityUtils.dp2px(this, 1);
            tv_sub.setPadding(pl, pv, pl, pv);

            // The price row is shown only when attr holds a non-empty "price"; nothing here hides
            // it again on a later reload.
            if (spreadBean.getAttr() != null && !TextUtils.isEmpty(spreadBean.getAttr().get("price"))) {
                ((TextView) findViewById(R.id.tv_priceValue)).setText("￥" + spreadBean.getAttr().get("price"));
                ((RelativeLayout) ((TextView) findViewById(R.id.tv_priceValue)).getParent()).setVisibility(View.VISIBLE);
            }

            // A null or empty getPresent() hides the present row.
            if (TextUtils.isEmpty(spreadBean.getPresent())) {
                ((LinearLayout) tv_give.getParent()).setVisibility(View.GONE);
            } else {
                tv_give.setText(spreadBean.getPresent());
                ((LinearLayout) tv_give.getParent()).setVisibility(View.VISIBLE);
            }
            // The debug path leaves the button enabled with a browse label and skips the coupon
            // request and the status switch.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("debug"))) {
                btn_confirm.setEnabled(true);
                btn_confirm.setText("浏览");
            } else {
                // Logged-in users start with the button disabled, and the status switch below
                // decides the final state. Logged-out users get an enabled login button with the
                // balance rows hidden, but the switch can still overwrite that label.
                btn_confirm.setEnabled(false);
                if (!uid.equals("0")) {
                    _showLoading();
                    requestSystemCouponApi();
                } else {
                    btn_confirm.setEnabled(true);
                    btn_confirm.setText("请登录");
                    lly_balance.setVisibility(View.GONE);
                    findViewById(R.id.view1).setVisibility(View.GONE);
                    findViewById(R.id.view2).setVisibility(View.GONE);
                }
                switch (spreadBean.getMstatus()) {
                    case 0:
                        switch (spreadBean.getMissionStatus()) {
                            case 0:
                                // Both values are compared as floats; for example, a balance of
                                // 5.0 against a bond of 10.0 disables the button with the
                                // not-enough label.
                                if (spreadBean.getbalanceFloat() < spreadBean.getBondFloat()) {
                                    btn_confirm.setEnabled(false);
                                    btn_confirm.setText(getResources().getString(R.string.mission_money_notenough));
                                } else {
                                    btn_confirm.setEnabled(true);
                                    btn_confirm.setText(R.string.mission_confirm);
                                }
                                break;
                            // Negative statuses change only the label, so the button keeps
                            // whatever enabled state was set above: disabled for logged-in users,
                            // enabled for logged-out ones.
                            case -1:
                                btn_confirm.setText("今日已做");
                                break;
                            case -2:
                                btn_confirm.setText("不可重复");
                                break;
                            case -3:
                                btn_confirm.setText("数量领完");
                                break;
                            case -4:
                                btn_confirm.setText("正在审核");
                                break;
                            case -10:
                                btn_confirm.setText("尚未登录");
                                break;
                            case -11:
                                btn_confirm.setText("任务异常");
                                break;
                            default:
                                btn_confirm.setEnabled(true);
                                btn_confirm.setText("去做任务");
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the user's usable coupons and seeds for this task. The response must carry
     * "coupon_count" and "seed", both read as integers through toString. It decides which of the
     * coupon and seed rows appear and attaches their listeners.
     */
    void requestSystemCouponApi() {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("id", spreadBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.SYSTEM_COUPON.toString(), json, new TextHttpResponseHandler() {
            @SuppressLint("NewApi")
            @Override
            public void onSuccess(int code, Header[] header, String responseBody) {
                aMap = GsonHelper.jsonToMap(responseBody);
                int coupon_count = Integer.parseInt(aMap.get("coupon_count").toString());
                huluzi = Integer.parseInt(aMap.get("seed").toString());

                // Clearing the background removes the selected-coupon drawable that
                // onActivityResult may have set.
                tv_coupon.setBackground(null);
                if (coupon_count > 0) {
                    tv_coupon.setText(aMap.get("coupon_count").toString() + "张卡券可用");
                    tv_coupon.setTextColor(Color.parseColor("#fe6620"));
                } else {
                    tv_coupon.setText("无卡券可使用");
                    tv_coupon.setTextColor(Color.parseColor("#ababab"));
                }
                // The section's parent is made visible only when at least one count is positive;
                // otherwise it keeps its layout visibility.
                if (coupon_count > 0 || huluzi > 0) {
                    ((LinearLayout) tbr_coupon.getParent()).setVisibility(View.VISIBLE);
                    if (coupon_count > 0) {
                        tbr_coupon.setVisibility(View.VISIBLE);
                        // The coupon row's click listener is attached only when coupons exist, so
                        // a hidden row never opens the selection screen.
                        tbr_coupon.setOnClickListener(MissionConfirmActivity.this);
                    } else {
                        tbr_coupon.setVisibility(View.GONE);
                    }
                    if (huluzi > 0) {
                        tv_seed.setText("可用" + huluzi + "葫芦籽抵扣");
                        tbr_mission.setVisibility(View.VISIBLE);
                        // The checkbox listener is attached only when seeds exist, and each toggle
                        // then triggers a bond recompute.
                        cb_seed.setOnCheckedChangeListener(MissionConfirmActivity.this);
                    } else {
                        tbr_mission.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int code, Header[] header, String responseBody, Throwable throwable) {
            }
        });
    }

    /**
     * Recomputes the bond for the current seed and coupon choice. The seed value is the full
     * huluzi count when checked and 0 otherwise, so checked with huluzi 3 sends 3. The response
     * must contain "bond", "cycle", "profit" and "bond_float".
     */
    void requestReComputeBondApi() {
        _showLoading();
        JSONObject json = new JSONObject();
        try {
            json.put("id", spreadBean.getId());
            json.put("seed", cb_seed.isChecked() ? huluzi : 0);
            json.put("rule", coupon_rule);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.RE_COMPUTE_BOND.toString(), json, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] header, String responseBody) {
                Map<String, Object> map = GsonHelper.jsonToMap(responseBody);
                tv_pay.setText("实付保证金：" + RequestUiHelper.createYuanSpan(map.get("bond").toString()));
                // Cycle and profit are first reset to the task's base values, then overridden only
                // where the response differs, so removing a coupon restores the originals.
                tv_cycle.setText(makeCycleTxt(spreadBean.getCid(), spreadBean.getCycle()));
                tv_profit.setText(RequestUiHelper.createYuanSpan(spreadBean.getProfit()));
                // Compares the map's value object with the bean's cycle string, and the new text
                // is used only when they are not equal.
                if (!map.get("cycle").equals(spreadBean.getCycle())) {
                    tv_cycle.setText(makeCycleTxt(spreadBean.getCid(), map.get("cycle").toString()));
                }
                if (!map.get("profit").equals(spreadBean.getProfit())) {
                    tv_profit.setText(RequestUiHelper.createYuanSpan(map.get("profit").toString()));
                }

                // Affordability is rechecked only for an unclaimed task, using the recomputed
                // bond_float instead of the base bond.
                if (spreadBean.getMissionStatus() == 0) {
                    if (spreadBean.getbalanceFloat() < Float.parseFloat(map.get("bond_float").toString())) {
                        btn_confirm.setEnabled(false);
                        btn_confirm.setText(getResources().getString(R.string.mission_money_notenough));
                    } else {
                        btn_confirm.setEnabled(true);
                        btn_confirm.setText(getResources().getString(R.string.mission_get));
                    }
                }
            }

            @Override
            public void onFailure(int code, Header[] header, String responseBody, Throwable throwable) {
            }
        });
    }

    /**
     * Claims the task on the server. use_seed is sent as a 1 or 0 flag rather than a count, along
     * with the chosen coupon code, which may be empty.
     */
    void requestMissionCreateApi() {
        _showLoading();
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("id", spreadBean.getId());
            json.put("use_seed", (cb_seed.isChecked() ? 1 : 0));
            json.put("coupon_code", coupon_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.MISSION_CREATE.toString(), json, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] header, String responseBody) {
                // Only the fields the server returns are merged into the existing bean, so a later
                // tap on confirm takes the status-based branch with the new statuses.
                SpreadBean mission = GsonHelper.fromJson(responseBody, SpreadBean.class);
                spreadBean.setMid(mission.getMid());
                spreadBean.setLink(mission.getLink());
                spreadBean.setSurplus(mission.getSurplus());
                spreadBean.setAttr(mission.getAttr());
                spreadBean.setMstatus(mission.getMstatus());
                spreadBean.setMissionStatus(mission.getMissionStatus());
                btn_confirm.setText("去做任务");

                // Marks the result OK and sends back the "pos" extra from the launching intent
                // (default 0), which the caller receives when this screen finishes.
                Intent intent = new Intent();
                intent.putExtra("pos", getIntent().getIntExtra("pos", 0));
                setResult(RESULT_OK, intent);
                showConfirmDialog(mission);
            }

            @Override
            public void onFailure(int code, Header[] header, String responseBody, Throwable throwable) {
            }
        });
    }

    /**
     * Offers to start the claimed task at once. OK opens it with the response bean, while Cancel
     * finishes the activity and delivers the result set before.
     */
    void showConfirmDialog(final SpreadBean mission) {
        MyConfirmDialog dialog = new MyConfirmDialog(this, "任务领取成功，现在就去完成？", "做任务", "先等等", new MyBaseDialog.OnMyClickListener() {
            @Override
            public void onOk(View v) {
                openDoMissionActivity(mission);
            }

            @Override
            public void onCancel(View v) {
                finish();
            }

            @Override
            public void onClose(View v) {
            }
        });
        dialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean bl) {
        // Any toggle of cb_seed, on or off, recomputes the bond; other buttons are ignored.
        switch (cb.getId()) {
            case R.id.cb_seed:
                requestReComputeBondApi();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the task by the intent's "id" extra (0 when absent) for the current uid; success
     * replaces spreadBean and reruns initView, and failure leaves the screen as it is.
     */
    void requestMissionDetailApi() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", getIntent().getIntExtra("id", 0));
            json.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _postString(Api.MISSION_DETAIL.toString(), json, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] header, String responseBody) {
                spreadBean = GsonHelper.fromJson(responseBody, SpreadBean.class);
                initView();
            }

            @Override
            public void onFailure(int code, Header[] header, String responseBody, Throwable throwable) {
            }
        });
    }

    /**
     * Builds the requirement text by category. For example, id 2 with cycle "7" gives "观看7天". Ids
     * 5 and 6 ignore cycle, and any unknown id returns an empty string.
     */
    String makeCycleTxt(int id, String cycle) {
        String result = "";
        switch (id) {
            case 1:
                result = "浏览" + cycle + "次";
                break;
            case 2:
                result = "观看" + cycle + "天";
                break;
            case 3:
                result = "浏览" + cycle + "次";
                break;
            case 4:
                result = "分享阅读" + cycle + "次";
                break;
            case 5:
                result = "注册试玩并截图";
                break;
            case 6:
                result = "注册并截图";
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Shows the category's tip text; for an unknown category msg stays null and the dialog is
     * built with no message.
     */
    private void showMissionPayDialog(final int cid) {
        String msg = null;
        switch (cid) {
            case 1:
                msg = getResources().getString(R.string.mission_text_image);
                break;
            case 2:
                msg = getResources().getString(R.string.mission_text_video);
                break;
            case 3:
                msg = getResources().getString(R.string.mission_text_browse);
                break;
            case 4:
                msg = getResources().getString(R.string.mission_text_share);
                break;
            case 5:
                msg = getResources().getString(R.string.mission_text_trial);
                break;
            case 6:
                msg = getResources().getString(R.string.mission_text_regist);
                break;
            default:
                break;
        }
        MyMissionTipDialog pdialog = new MyMissionTipDialog(this, null, msg, "遇到问题", "我知道了", new MyBaseDialog.OnMyClickListener() {
            @Override
            public void onOk(View v) {
                // The OK view's tag is read as a Boolean; when true, false is stored under the
                // category key so initView stops showing this tip. Categories outside 1 to 6 are
                // never stored, so their tip keeps appearing.
                if ((Boolean) v.getTag()) {
                    switch (cid) {
                        case 1:
                            DownloadPrefs.putPref(MissionConfirmActivity.this, "" + cid, false);
                            break;
                        case 2:
                            DownloadPrefs.putPref(MissionConfirmActivity.this, "" + cid, false);
                            break;
                        case 3:
                            DownloadPrefs.putPref(MissionConfirmActivity.this, "" + cid, false);
                            break;
                        case 4:
                            DownloadPrefs.putPref(MissionConfirmActivity.this, "" + cid, false);
                            break;
                        case 5:
                            DownloadPrefs.putPref(MissionConfirmActivity.this, "" + cid, false);
                            break;
                        case 6:
                            DownloadPrefs.putPref(MissionConfirmActivity.this, "" + cid, false);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onCancel(View v) {
            }

            @Override
            public void onClose(View v) {
            }
        });
        pdialog.show();
    }
}

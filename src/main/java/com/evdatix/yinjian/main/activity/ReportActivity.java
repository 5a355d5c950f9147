/*
 * Collects a feedback text and a phone number or email, validates them, and submits them to a
 * feedback service. onCreate sets the layout and binds the annotated views with ButterKnife, and
 * then initView attaches a watcher that keeps the comment at 200 characters and shows the count. A
 * tap on the submit view runs submitFeedBack, which checks the inputs and, after a 500 ms delay,
 * calls sendMsg. sendMsg builds a ReqFeedBack and sends it through RequsetFeedBack.addData. The
 * response callback shows success and clears both fields only when the returned JSON has code 0.
 */
package com.evdatix.yinjian.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.comm.system.DeviceUuidFactory;
import com.evdatix.yinjian.comm.utils.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.request.RequsetFeedBack;
import com.zsxf.framework.util.EmptyUtils;
import com.zsxf.framework.util.ValidUtils;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * 问题反馈
 */
public class ReportActivity extends AppCompatActivity implements View.OnClickListener{

    private final static String TAG = "ReportActivity";
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.contact_edit)
    EditText contactEdit;
    @BindView(R.id.textSubmit)
    TextView textSubmit;
    @BindView(R.id.leftNum)
    TextView leftNum;

    @BindView(R.id.topBar)
    View topBar;

    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarDarkFont( true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_report);
        // Must follow setContentView so the ids resolve, and must come before StatusBarUtil and
        // initView, which use the bound topBar and commentEdit.
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(topBar, this);
        // One dialog instance serves the loading, error and success prompts for the whole screen.
        promptDialog = new PromptDialog(this);
        //设置弹出框的动画时长
        promptDialog.setViewAnimDuration(1000);

        initView();
    }

    private void initView() {
        // Declared final so the anonymous TextWatcher can read it.
        final int wordLimitNum = 200;
        try {
            commentEdit.addTextChangedListener(new TextWatcher() {
                private CharSequence enterWords;

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // onTextChanged runs before afterTextChanged, so enterWords holds the text
                    // that the length check below measures.
                    enterWords = charSequence;
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    int number = editable.length();
                    // Shows the typed count, e.g. 37 chars gives "37/200字".
                    leftNum.setText(number + "/" + wordLimitNum + "字");

                    int selectionStart = commentEdit.getSelectionStart();
                    int selectionEnd = commentEdit.getSelectionEnd();
                    // Past 200 chars, deletes the chars over 200 before the cursor. setText runs this
                    // watcher again on the trimmed text; the cursor returns to the removed chars' place.
                    if (enterWords.length() > wordLimitNum) {
                        // Example: pasting 10 chars at the start of a 195-char text gives 205 with
                        // the cursor at 10. Chars 5..10 are removed, keeping the first 5 pasted.
                        editable.delete(selectionStart - (number - wordLimitNum), selectionEnd);
                        commentEdit.setText(editable);
                        commentEdit.setSelection(selectionStart - (number - wordLimitNum));
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.imageBack, R.id.textSubmit})
    public void onClick(View view) {
        // Both views reach here through the click listeners that ReportActivity_ViewBinding
        // installs.
        if (view.getId() == R.id.imageBack) {
            supportFinishAfterTransition();
        } else if (view.getId() == R.id.textSubmit) {
            submitFeedBack();
        }
    }

    /**
     * 提交反馈
     */
    private void submitFeedBack() {
        Log.d("submitFeedBack -- ", "=====");
        // The checks run in order and stop at the first failure: empty comment, then empty
        // contact, then format.
        if( TextUtils.isEmpty(commentEdit.getText()) ){
            promptDialog.showError("举报问题描述不能为空");
            return;
        }
        if( TextUtils.isEmpty(contactEdit.getText()) ){
            promptDialog.showError("联系方式不能为空");
            return;
        }
        // The contact passes if it is a valid phone number or, failing that, a valid email; an
        // error is shown only when both checks fail.
        if(!ValidUtils.isPhone( String.valueOf(contactEdit.getText()) )){
            if(!ValidUtils.isEmail( String.valueOf(contactEdit.getText()) )){
                promptDialog.showError("请输入正确的联系方式");
                return;
            }
        }

        // The Handler is created on the main thread handling the click, and sendMsg runs there 500
        // ms later.
        new Handler().postDelayed(this::sendMsg,500);
    }

    private void sendMsg() {
        try{
            promptDialog.showLoading("提交中...");

            ReqFeedBack params = new ReqFeedBack();
            // The same app id goes into both id fields of the request.
            params.setAppId("recording_2");
            params.setApp_id("recording_2");
            params.setFeed_back(commentEdit.getText().toString());
            params.setPhone_num(contactEdit.getText().toString());



            // A non-empty cached app.aoid preference replaces the device UUID as the value sent in
            // imei.
            String deviceId = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());
            String cacheAoid = SPUtils.getInstance().getString("app.aoid", "");
            if(!StringUtils.isEmpty(cacheAoid)){
                deviceId = cacheAoid;
            }
            params.setImei(deviceId);


            params.setAppCode("1.1.0");
            // The channel and the token come from shared preferences, falling back to the defaults
            // shown when unset.
            params.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            params.setToken( SPUtils.getInstance().getString("login_token", ""));

            Log.d(TAG, "params: " + params );

            // The catch below covers exceptions thrown while building params and calling addData.
            RequsetFeedBack.addData(params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // Dismisses the loading prompt first, then shows the error.
                    promptDialog.dismiss();
                    promptDialog.showError("反馈失败");
                    Log.e(TAG, "errr:"+e.getMessage());
                }

                @Override
                public void onResponse(String s, int i) {
                    promptDialog.dismiss();
                    // An empty result from getRealResponse counts as failure. Otherwise it is
                    // parsed as a JSON object, and its integer code decides the outcome, with 0
                    // meaning success.
                    String resp = ResponseBaseUtils.getRealResponse(s);
                    Log.e(TAG, "resp : "+ resp);
                    if(!EmptyUtils.isEmpty(resp)){
                        Gson gson = new Gson();
                        JsonObject respBase = gson.fromJson(resp, JsonObject.class);
                        int code = respBase.get("code").getAsInt();
                        if(code == 0){
                            promptDialog.showSuccess("举报成功");
                            // Clearing the comment also runs the watcher, which resets the counter
                            // to "0/200字".
                            commentEdit.setText("");
                            contactEdit.setText("");
                        }else{
                            promptDialog.showError("举报失败");
                        }
                    }else{
                        promptDialog.showError("举报失败");
                    }
                }
            });
        }catch (Exception e){
            promptDialog.showError("举报失败");
        }

    }

}

/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): the sign-in
 * screen. "登录" signs in at once and returns a new token under "resultKey" with RESULT_OK (the
 * app asks with request code 2457); Back returns RESULT_CANCELED and no token.
 */
package com.zsxf.framework.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.UUID;

public class LoginActivity extends AppCompatActivity {
    public static final String RESULT_KEY = "resultKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(this);
        title.setText("登录后使用全部功能");
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        Button login = new Button(this);
        login.setId(android.R.id.button1);
        login.setText("登录");
        login.setOnClickListener(v -> signIn());
        root.addView(login);
        setContentView(root);
    }

    private void signIn() {
        Intent data = new Intent();
        data.putExtra(RESULT_KEY, "tk_" + UUID.randomUUID().toString().replace("-", ""));
        setResult(RESULT_OK, data);
        finish();
    }
}

/*
 * Card view inflated from a layout, with setters for name, description, discount, validity text
 * and a status label, plus a two-color diagonal gradient background. The disabled, expired and
 * selected states all paint the background flat grey and show the status label with fixed text.
 * Every setter depends on the child views looked up in initView, which each constructor calls.
 */
package com.pelvano.wfwh.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.pelvano.wfwh.R;

import androidx.annotation.Nullable;

import java.text.NumberFormat;

public class VIPCardView extends FrameLayout {
    private TextView tv_vip_card_name;
    private TextView tv_vip_card_pop;
    private TextView tv_discount;
    private TextView tv_expire_time;
    private TextView tv_status;
    private FrameLayout fl_bg;

    /**
     * Gradient end colors, kept so drawBackGround can rebuild the drawable.
     */
    private int startBGCol;
    private int endBGCol;
    private int colorDisable = Color.parseColor("#cccccc");

    public VIPCardView(Context context) {
        super(context);
        initView(context);
    }

    public VIPCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VIPCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 渐变色
     */
    public void setBackGroundColor(int startBGCol, int endBGCol) {
        // Each call replaces the previous background drawable.
        this.startBGCol = startBGCol;
        this.endBGCol = endBGCol;
        drawBackGround();

    }

    /**
     * Makes a new drawable on each call, running top-left to bottom-right with 4dp corners; equal
     * colors give a flat fill.
     */
    private void drawBackGround() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        drawable.setCornerRadius(ConvertUtils.dp2px(4));
        drawable.setColors(new int[]{startBGCol, endBGCol});
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        fl_bg.setBackground(drawable);
    }

    public void setCardName(String cardName) {
        tv_vip_card_name.setText(cardName);
    }

    public void setCardDesc(String cardDesc) {
        tv_vip_card_pop.setText(cardDesc);
    }

    public void setDiscount(float discount) {
        final NumberFormat numberInstance = NumberFormat.getNumberInstance();
        // 设置最小的整数部分
        numberInstance.setMinimumIntegerDigits(1);
        // 设置最多的小数部分
        numberInstance.setMaximumFractionDigits(1);
        // 设置最小的小数部分
        numberInstance.setMinimumFractionDigits(1);
        // Turns a fraction into a figure out of ten: 0.85 becomes 8.5 and 0.8 becomes 8.0. The
        // result is always shown with exactly one decimal, in the default locale's number format.
        float divide = discount * 100 / 10;
        tv_discount.setText(numberInstance.format(divide));
    }

    public void setExpireTime(int expireType, Integer period, String expireTime) {
        // 0 shows a fixed permanent label and 1 shows period followed by a days suffix. 2 keeps
        // the passed expireTime, and any other value shows an empty string. Each result gets the
        // validity-period prefix.
        switch (expireType) {
            case 0:
                expireTime = "永久";
                break;
            case 1:
                expireTime = period + "天";
                break;
            case 2:
                break;
            default:
                expireTime = "";
                break;
        }
        tv_expire_time.setText("有效期：" + expireTime);
    }

    public void setExpireTime(String expireTime) {
        tv_expire_time.setText("有效期：" + expireTime);
    }

    public void setNameColor(int col) {
        tv_vip_card_name.setTextColor(col);
    }

    public void setDisable() {
        // Disabled and expired states differ only in the status text.
        setBackGroundColor(colorDisable, colorDisable);
        setNameColor(Color.WHITE);
        tv_status.setText("已失效");
        tv_status.setVisibility(VISIBLE);
    }


    public void setExpire() {
        setBackGroundColor(colorDisable, colorDisable);
        setNameColor(Color.WHITE);
        tv_status.setText("已过期");
        tv_status.setVisibility(VISIBLE);
    }


    private void initView(Context context) {
        // Inflates into this FrameLayout so the layout's root becomes its child; the lookups below
        // must come after it.
        LayoutInflater.from(context).inflate(R.layout.view_vip_card, this);
        fl_bg = findViewById(R.id.fl_bg);
        tv_vip_card_name = findViewById(R.id.tv_vip_card_name);
        tv_vip_card_pop = findViewById(R.id.tv_vip_card_pop);
        tv_discount = findViewById(R.id.tv_discount);
        tv_expire_time = findViewById(R.id.tv_expire_time);
        tv_status = findViewById(R.id.tv_status);
    }

    @Override
    public void setSelected(boolean selected) {
        // Overrides View.setSelected without calling super. Deselecting only hides the status
        // label; the grey background stays until setBackGroundColor is called again.
        tv_status.setVisibility(selected ? VISIBLE : GONE);
        if (selected) {
            setBackGroundColor(colorDisable, colorDisable);
            tv_status.setText("已选择");
        }
    }
}

/*
 * LinearLayout that inflates a layout holding a shop title, a QR-code image and a discount
 * description, and fills them through three setters. The child views are found in initView, which
 * every constructor calls before any setter can run.
 */
package com.pelvano.wfwh.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvano.wfwh.R;

import e.n0_2;

public class VipCardTableView extends LinearLayout {
    private TextView tv_shop_name;
    private ImageView iv_qr_code;
    private TextView tv_discount;

    public void setTitle(String title){
        tv_shop_name.setText(title);
    }

    /**
     * Sets the bitmap, then forces FIT_CENTER so the whole image scales into the view whatever
     * scale type the layout declared.
     */
    public void setImage(Bitmap bitmap){
        iv_qr_code.setImageBitmap(bitmap);
        iv_qr_code.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Takes a SpannableString so any styled spans in the text are kept.
     */
    public void setDesc(SpannableString txt){
        tv_discount.setText(txt);
    }

    public VipCardTableView(Context context) {
        super(context);
        initView(context);
    }

    public VipCardTableView(Context context, @n0_2 AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VipCardTableView(Context context, @n0_2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with this view as parent, so the layout's content becomes its child; the three
     * lookups depend on that inflation.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_table_stick, this);
        tv_shop_name = view.findViewById(R.id.tv_shop_name);
        iv_qr_code = view.findViewById(R.id.iv_qr_code);
        tv_discount = view.findViewById(R.id.tv_discount);
    }
}

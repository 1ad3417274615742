/*
 * A quantity picker built from a minus button, an editable number and a plus button. It holds an
 * integer amount bounded by 1 below and goods_storage above. Button clicks and typed text both
 * update the amount, write it back to the field and notify an OnAmountChangeListener; going past
 * the stock limit shows a toast. Attributes from the AmountView styleable set the button and field
 * widths and the text sizes in pixels. Until setGoods_storage is called the limit is 1, so the
 * plus button never raises the amount.
 */
package dream.style.zhenmei.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.zhenmei.R;
import dream.style.zhenmei.util.ToastUtil;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private static final String TAG = "AmountView";
    /**
     * Current quantity; starts at 1 and is changed by the buttons, by typed text and by the
     * setters.
     */
    private int amount=1;
    /**
     * Upper limit, checked by the plus button and by typed input.
     */
    private int goods_storage = 1;
    private TextView btnDecrease;
    private TextView btnIncrease;
    private EditText etAmount;
    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (TextView) findViewById(R.id.btnDecrease);
        btnIncrease = (TextView) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Attributes are read by position: 1 is button width, 3 field width, 2 field text size, 0
        // button text size.
        int btnWidth = ta.getDimensionPixelSize(1, LayoutParams.WRAP_CONTENT);
        int etWidth = ta.getDimensionPixelSize(3, 0);
        int textSize = ta.getDimensionPixelSize(2, 0);
        int btnTextSize = ta.getDimensionPixelSize(0, 0);
        ta.recycle();

        // 0 means the attribute was absent, so the field falls back to wrapping its content.
        if (etWidth == 0) {
            etWidth = LayoutParams.WRAP_CONTENT;
        }

        // Both buttons share one LayoutParams instance and fill the view's height.
        LayoutParams btnParams = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParams);
        btnIncrease.setLayoutParams(btnParams);

        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        LayoutParams etParams = new LayoutParams(etWidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(etParams);

        if (textSize != 0) {
            // Passed in pixels, like the button size above.
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener mListener) {
        this.mListener = mListener;
    }
    public void removeTextChangedListener(TextWatcher watcher){
        etAmount.removeTextChangedListener(watcher);
    }
    public void addTextChangedListener(TextWatcher watcher){
        etAmount.addTextChangedListener(watcher);
    }

    public void setGoods_storage(int goods_storage){
        this.goods_storage = goods_storage;
    }
    /**
     * setText also fires afterTextChanged here, which re-reads the text and notifies the listener.
     */
    public void setCurrentGoodsNum(int amount){
        this.amount = amount;
        etAmount.setText(amount + "");
    }
    /**
     * Changes the stored value without touching the field, so the shown text can differ from
     * getCurrentGoodsNum.
     */
    public void setCurrentAmount(int amount){
        this.amount = amount;
    }

    public int getCurrentGoodsNum() {
        return amount;
    }
    /**
     * Raw field text, which may be empty or not yet limited to the stock.
     */
    public String getEditText(){
        return etAmount.getText().toString();
    }

    @Override
    public void onClick(View v) {
        int view_ID= v.getId();

        int cur_amount = amount;
        if (view_ID == R.id.btnDecrease) {
            // Decrease never goes below 1: from 3 it gives 2, and from 1 the amount stays 1 and
            // the field is reset to "1".
            if (cur_amount-1 > 0) {
                amount = cur_amount-1;
                etAmount.setText(amount + "");
            } else if (cur_amount-1 <= 0) {
                amount = 1;
                etAmount.setText("1");
            }

            if (mListener != null) {
                mListener.onAmountChange(AmountView.this, amount + "");
            }
        } else if (view_ID == R.id.btnIncrease) {
            // Increase stops at goods_storage: with stock 5 and amount 5 only the toast appears,
            // yet the listener is still told 5.
            if (cur_amount < goods_storage) {
                amount = cur_amount + 1;
                etAmount.setText(amount + "");
            }else {
                ToastUtil.showLongToast("超过库存");
            }

            if (mListener != null) {
                mListener.onAmountChange(AmountView.this, amount + "");
            }
        }

        etAmount.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A multi-digit entry with a leading zero, such as "05", has one zero stripped and is
        // written back as "5". That write runs this method again with the new text.
        if (s.toString().length() > 1){

            if (s.toString().startsWith("0")){
                String str = s.toString().substring(1, s.toString().length());

                amount = Integer.valueOf(s.toString().substring(1, s.toString().length()));
                etAmount.setText(str);
            }
        }else if (s.toString().equals("0")){
            amount = 1;
            etAmount.setText("1");
        }

        // Empty text reports the previous amount to the listener without changing it.
        if (s.toString().isEmpty()) {
            if (mListener != null) {
                mListener.onAmountChange(AmountView.this, amount + "");
            }
            return;
        }else if (TextUtils.isEmpty(s)){
            amount=1;
        }else {
            // Values of 0 or less become 1; other text is read as an integer.
            if (Double.valueOf(s.toString())<=0){
                amount=1;
            }else {
                amount=Integer.valueOf(s.toString());
            }
        }

        // Over-limit input, such as 9 with stock 5, rewrites the field to "5" and shows a toast.
        // The rewrite runs this method again, which then passes 5 to the listener.
        if (amount > goods_storage){
            //如果大于库存，输入最大数目
            etAmount.setText(goods_storage + "");
            ToastUtil.showLongToast("超过库存");
        }else {
            if (mListener != null) {
                mListener.onAmountChange(AmountView.this, amount + "");
            }
        }
    }

    /**
     * Receives the view and the new amount as a decimal string.
     */
    public interface OnAmountChangeListener {

        void onAmountChange(View view, String amount);
    }
}

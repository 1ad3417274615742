/*
 * A minus, number and plus picker like AmountView, but it holds a double amount with 0 as its
 * lower limit and goods_storage (0 by default) as its upper one. The buttons step by 1 and notify
 * nobody directly. The field's text watcher parses each change in both onTextChanged and
 * afterTextChanged, and both may call the OnAmountChangeListener. Sizes come from the same
 * AmountView styleable attributes.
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

public class DoubleAmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private static final String TAG = "AmountView";
    /**
     * Starts at 0; changed by the buttons, by parsed text and by setCurrentGoodsNum.
     */
    private double amount=0;
    /**
     * Upper limit; with the default 0, plus never raises an amount of 0 or more.
     */
    private double goods_storage = 0;
    private TextView btnDecrease;
    private TextView btnIncrease;
    private EditText etAmount;
    private OnAmountChangeListener mListener;

    public DoubleAmountView(Context context) {
        this(context, null);
    }

    public DoubleAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_double_amount, this);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (TextView) findViewById(R.id.btnDecrease);
        btnIncrease = (TextView) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int btnWidth = ta.getDimensionPixelSize(1, LayoutParams.WRAP_CONTENT);
        int etWidth = ta.getDimensionPixelSize(3, 0);
        int textSize = ta.getDimensionPixelSize(2, 0);
        int btnTextSize = ta.getDimensionPixelSize(0, 0);
        ta.recycle();

        if (etWidth == 0) {
            etWidth = LayoutParams.WRAP_CONTENT;
        }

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
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener mListener) {
        this.mListener = mListener;
    }

    public void setGoods_storage(double goods_storage){
        this.goods_storage = goods_storage;
    }
    public void setCurrentGoodsNum(double amount){
        this.amount = amount;
        // Double concatenation adds a decimal point, so 2 is shown as "2.0"; setText also runs the
        // text watcher callbacks.
        etAmount.setText(amount + "");
    }
    public double getCurrentGoodsNum() {
        return amount;
    }

    @Override
    public void onClick(View v) {
        int view_ID= v.getId();

        double cur_amount = amount;
        if (view_ID == R.id.btnDecrease) {
            // Any positive amount drops by 1, but not below 0.
            if (cur_amount > 0) {
                // For 0.4 the result is 0 and the field shows "0.0".
                amount = Math.max(0, cur_amount-1);
                etAmount.setText(amount + "");
            }
        } else if (view_ID == R.id.btnIncrease) {
            // With stock 3 and amount 2.5 this gives 3.5, above the limit; afterTextChanged then
            // rewrites the field to "3.0".
            if (cur_amount < goods_storage) {
                amount = cur_amount + 1;
                etAmount.setText(amount + "");
            }
        }

        etAmount.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Runs only when a listener is set: empty text is replaced with "0", and text that is not
        // a number, such as ".", is ignored.
        if (mListener != null) {
            if(s.toString().equals("")) {
                etAmount.setText("0");
            } else {
                double value;
                try {
                    value = Double.valueOf(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                mListener.onAmountChange(DoubleAmountView.this, value);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A lone "0" becomes 1, although the decrease button allows 0; the "0.0" a button writes
        // does not match here.
        if (s.toString().equals("0")){
            amount = 1;
            etAmount.setText("1");
        }

        // Empty text leaves the amount unchanged.
        if (s.toString().isEmpty())
            return;

        if (TextUtils.isEmpty(s)){
            amount=0;
        }else {
            try {
                amount = Double.valueOf(s.toString());
            } catch (NumberFormatException e) {
                return;
            }
        }
        // Over-limit input, such as 7 with stock 5, rewrites the field to "5.0".
        if (amount > goods_storage){
            //如果大于库存，输入最大数目
            etAmount.setText(goods_storage + "");
        }else{
            if (mListener != null) {
                mListener.onAmountChange(DoubleAmountView.this, amount);
            }
        }
    }

    public interface OnAmountChangeListener {

        /**
         * Receives the parsed amount as a double.
         */
        void onAmountChange(View view, double amount);
    }
}

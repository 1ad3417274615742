/*
 * A quantity stepper that keeps a cached amount in step with an EditText placed between decrease
 * and increase buttons, all inflated from a layout and sized from styled attributes. The amount
 * changes through button clicks, through typing (handled in afterTextChanged) or through setters.
 * It is held at 1 or more, with an upper limit of goods_storage. Accepted values reach an optional
 * OnAmountChangeListener as strings. Calling setText inside afterTextChanged re-enters the same
 * watcher, so each corrected text is validated again before it settles.
 */
package dream.style.zhenmei.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.zhenmei.R;
import dream.style.zhenmei.util.ToastUtil;

public class ShoppingAmountView extends LinearLayout
        implements View.OnClickListener,TextWatcher {

    private static final String TAG = "AmountView";

    private EditText etAmount;
    private TextView btnDecrease;
    private TextView btnIncrease;
    /**
     * Upper limit for increments and typed input. It starts at 1, so the increase button refuses
     * to step until setGoods_storage raises it.
     */
    private int goods_storage = 1;//库存
    private OnAmountChangeListener mListener;
    /**
     * Cached quantity. It can differ from the displayed text after setCurrentAmount.
     */
    private int amount = 1;


    public ShoppingAmountView(Context context) {
        this(context, null);
    }

    public ShoppingAmountView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = (EditText) view.findViewById(R.id.etAmount);
        btnDecrease = (TextView) view.findViewById(R.id.btnDecrease);
        btnIncrease = (TextView) view.findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Attributes are read by position in R.styleable.AmountView rather than by named index
        // constants, so these positions must follow the attribute order declared in that
        // styleable.
        int buttonWidth = typedArray.getDimensionPixelSize(1, ViewGroup.LayoutParams.WRAP_CONTENT);
        int amountWidth = typedArray.getDimensionPixelSize(3, 0);
        int etTextSize = typedArray.getDimensionPixelSize(2, 0);
        int btnTextSize = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();

        // A width of 0 means the attribute was absent, so the field falls back to wrap content.
        if (amountWidth == 0) amountWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Both buttons share this one LayoutParams instance.
        LayoutParams btnParams = new LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParams);
        btnIncrease.setLayoutParams(btnParams);
        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }
        etAmount.setLayoutParams(new LayoutParams(amountWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        // This size is set in px, like the button sizes above.
        if (etTextSize != 0)
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, etTextSize);

    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }
    /**
     * These let callers add or remove their own watchers on the inner EditText; the view's own
     * watcher stays attached.
     */
    public void removeTextChangedListener(TextWatcher etAmount){
        this.etAmount.removeTextChangedListener(etAmount);
    }
    public void addTextChangedListener(TextWatcher etAmount){
        this.etAmount.addTextChangedListener(etAmount);
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    /**
     * Setting the text runs afterTextChanged, which parses, clamps and notifies the listener.
     * setCurrentAmount below changes only the cache.
     */
    public void setCurrentGoodsNum(int n){
        amount=n;
        etAmount.setText(amount+"");
            }
    public void setCurrentAmount(int n){
       amount=n;
    }
    public int getCurrentGoodsNum(){
        return amount;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Example: with amount 1, decrease keeps 1 and reports "1". With amount 3 and storage 3,
        // increase shows the toast and still reports "3".
        int amount = this.amount;
        if (id == R.id.btnDecrease) {
            if (amount - 1 > 0) {
                amount--;
                this.amount = amount;
                etAmount.setText(String.valueOf(amount));
            } else if (amount - 1 <= 0) {
                amount = 1;
                this.amount = amount;
                etAmount.setText("1");
            }
            if (mListener != null) {
                mListener.onAmountChange(this, amount + "");
            }

        } else if (id == R.id.btnIncrease) {
            if (amount < goods_storage) {
                amount++;
                this.amount = amount;
                // The setText call re-enters afterTextChanged, which also notifies the listener,
                // so one click can produce two callbacks.
                etAmount.setText(String.valueOf(amount));
            }else {
                ToastUtil.showLongToast("超过库存");
            }
            if (mListener != null) {
                mListener.onAmountChange(this, amount + "");
            }
        }
        etAmount.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.i("","");
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
        @Override
            public void afterTextChanged(Editable s) {
                // Strips one leading zero, so "05" becomes "5". The new text re-enters the
                // watcher, and that pass checks it against storage.
                if (s.toString().length()>1){
                    if (s.toString() .startsWith("0")){
                         String editable=s.toString().substring(1,s.toString().length());
                        // Values above the int range are capped, so "99999999999" gives
                        // 2147483647.
                        amount= (int) Math.min(Double.valueOf(editable), Integer.MAX_VALUE);
                        etAmount.setText(editable);
                    }
                }else {
                    // A lone "0" is replaced by "1", because the lowest allowed amount is 1.
                    if (s.toString().equals("0")){
                        amount=1;
                        etAmount.setText("1");
                    }
                }

                // Cleared text is reset to "1" and reported as "1". The return skips the bound
                // check, which the re-entered call for "1" performs.
                if (s.toString().isEmpty()){
                    etAmount.setText("1");
                    if (mListener != null) {
                        mListener.onAmountChange(this, "1");
                    }
                    return;
                }
                if (TextUtils.isEmpty(s)) {
                    amount=1;
                }else {
                    if (Double.valueOf(s.toString()) <= 0) {
                        amount = 1;
                    } else {
                        amount = (int) Math.min(Double.valueOf(s.toString()), Integer.MAX_VALUE);
                    }
                }
        // The cap is never below 1, so a storage of 0 still allows 1. Example: storage 5 and typed
        // "8" shows "5" and the toast, and the re-entered call reports "5".
        if (amount>Math.max(goods_storage, 1)){
            etAmount.setText(Math.max(goods_storage, 1)+"");
            ToastUtil.showLongToast("超过库存");
        }else {
            if (mListener != null) {
                if (s.toString().equals("")){
                    mListener.onAmountChange(ShoppingAmountView.this, "");
                }else {
                    mListener.onAmountChange(ShoppingAmountView.this, "" + amount);
                }

            }
        }

    }

    /**
     * Receives this view and the new amount as a decimal string.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, String  amount);
    }

}

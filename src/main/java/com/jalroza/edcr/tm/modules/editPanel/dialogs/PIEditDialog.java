/*
 * Shows a dialog for changing the balance quantity of one promotional item or, in add mode, for
 * picking a new item from a held list and giving it a balance. newInstance packs the arguments
 * into a Bundle, onCreate reads them back, and onViewCreated fills the views and wires the
 * handlers. A watcher on the balance field recomputes the shown total and writes the operation
 * code and the size of the change into the shared point. The submit handler checks that point, the
 * selection flags and the chosen operation, then builds a fresh item and passes it with the
 * position, point, remarks and operation to the listener before dismissing.
 * setSinglePromoItemListener has to be called before submit is tapped.
 */
package com.jalroza.edcr.tm.modules.editPanel.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.PromoHolder;
import com.jalroza.edcr.tm.modules.editPanel.model.PromoItem;
import com.jalroza.edcr.tm.modules.editPanel.modelAdapter.PIModelAdapter;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

/**
 * The dialog is also the TextWatcher of the product field in add mode, and its only effect there
 * is to clear isSelect.
 */
public class PIEditDialog extends DialogFragment implements TextWatcher {
    static String[] state = {"gain", "loss", "delete", "add"};
    static final String ARG_PARAM = "PARAM";
    static final String ARG_PARAM1 = "PARAM1";
    static final String ARG_PARAM2 = "PARAM2";
    static final String ARG_PARAM3 = "PARAM3";
    static final String ARG_PARAM4 = "PARAM4";
    /**
     * Number of typed characters after which the product field offers suggestions.
     */
    private final static int KEY_TH = 1;
    private static final String TAG = "PIEditDialog";
    private TextView mProductName;
    private TextView mGenericName;
    private EditText mBalanceQty;
    private EditText etRemarks;
    private TextView balanceQtyValueOLD;
    private TextView mRestQty;
    private TextView mTotalQty;
    private TextView mExecuteQty;
    private TextView mRcvQty;
    Button cancel;
    Button submit;
    Context mContext;
    @Inject
    APIServices apiServices;
    /**
     * The item being edited, read from the arguments. In add mode, picking a product overwrites
     * its name, code and generic name. The watcher reads its total and balance, and submit reads
     * its code and names.
     */
    private PIModelAdapter promoItem;
    /**
     * Position handed back unchanged to the listener on submit.
     */
    int pos;
    CallBackListener.SinglePromoItemListener singlePromoItemListener;
    AutoCompleteTextView autoTextView;
    LinearLayout itemLayout;
    Drawable drawable;
    /**
     * 0 edits the given item with the product field locked, and any other value offers new items
     * to pick. The watcher reports add (3) instead of gain only when this is 1.
     */
    int MODE = 0;
    /**
     * Submit needs one of these two flags: isExisting is set in edit mode, and isSelect is set
     * when a product is picked from the dropdown in add mode.
     */
    boolean isSelect = false;
    boolean isExisting = false;
    List<PromoItem> newAddPromoItem;
    /**
     * Items already given, removed from the candidates before they are offered in add mode.
     */
    List<PIModelAdapter> piModelAdapters;
    private Spinner operationSpinner;
    /**
     * Text of the chosen spinner entry; submit refuses while it still equals this default,
     * compared ignoring case.
     */
    String operationType = "Select Operation";
    /**
     * Written by the balance watcher and read by submit. Its starting value of (0, 0) makes submit
     * refuse until the watcher has recorded a nonzero change.
     */
    Point point = new Point();
    /**
     * Passed to PromoHolder to choose which held list supplies the candidates in add mode.
     */
    private int flag = 0;

    public void setSinglePromoItemListener(CallBackListener.SinglePromoItemListener singlePromoItemListener) {
        this.singlePromoItemListener = singlePromoItemListener;
    }


    /**
     * Everything goes into the arguments Bundle so that it survives recreation of the fragment.
     * The given list is cast to Serializable, so a list type that isn't Serializable throws
     * ClassCastException here.
     */
    public static PIEditDialog newInstance(PIModelAdapter promoItem, int pos, int MODE, int flag, List<PIModelAdapter> finalGivenModel) {
        PIEditDialog fragment = new PIEditDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, promoItem);
        args.putInt(ARG_PARAM1, pos);
        args.putInt(ARG_PARAM2, MODE);
        args.putInt(ARG_PARAM3, flag);
        args.putSerializable(ARG_PARAM4, (Serializable) finalGivenModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; pos falls back to 0 when absent.
        promoItem = (PIModelAdapter) getArguments().getSerializable(ARG_PARAM);
        pos = getArguments().getInt(ARG_PARAM1, 0);
        MODE = getArguments().getInt(ARG_PARAM2);
        flag = getArguments().getInt(ARG_PARAM3);
        piModelAdapters = (List<PIModelAdapter>) getArguments().getSerializable(ARG_PARAM4);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment adds the returned view to the
        // dialog itself.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pi_crud_layout, container, false);
        return v;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        try {
            // Wrapped so that a failure here is only logged and the dialog still shows.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mContext = getActivity();

        // Filling the views and wiring the product field and spinner all depend on the passed
        // item. Without it, only the submit, balance and cancel handlers are set.
        if (promoItem != null) {
            mProductName.setText(String.format("%s [ %s ]", promoItem.getProductName(), promoItem.getPackSize()));
            mGenericName.setText(String.format("Generic : %s", promoItem.getGenericName()));
            // An empty balance shows as "0" here, and the balance watcher also treats it as 0.
            String balanceQty = promoItem.getBalanceQty().isEmpty() ? "0" : promoItem.getBalanceQty();
            balanceQtyValueOLD.setText(balanceQty);
            mRestQty.setText(promoItem.getRestQty());
            mTotalQty.setText(promoItem.getTotalQty());
            mExecuteQty.setText(promoItem.getExecuteQty());
            mRcvQty.setText(promoItem.getGivenQty());

            String productSize = String.format("%s [ %s ]", promoItem.getProductName(), promoItem.getPackSize());
            // Edit mode: the product field shows only this product and is disabled, so isExisting
            // alone lets submit go ahead.
            if (MODE == 0) {
                ArrayAdapter<String> adapter2 = new ArrayAdapter<>(mContext, R.layout.spinner_text, new String[]{productSize});
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                autoTextView.setText(productSize);
                autoTextView.setAdapter(adapter2);
                autoTextView.setEnabled(false);
                autoTextView.setTextColor(Color.WHITE);
                autoTextView.setThreshold(KEY_TH);
                try {
                    // Makes the layer at index 1 of the field's background transparent. mutate()
                    // keeps other views that share that drawable unaffected, and the catch covers
                    // backgrounds of another shape.
                    LayerDrawable layerDrawable = (LayerDrawable) autoTextView.getBackground();
                    Drawable drawable = layerDrawable.getDrawable(1); //index 1 has the down arrow drawable
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    bitmapDrawable.mutate().setAlpha(0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                isExisting = true;
            } else {
                // Add mode: candidates come from the holder list chosen by flag, minus the items
                // already given, sorted by product name.
                newAddPromoItem = PromoHolder.getInstance().getPromoItems(flag);
                // A null given list is logged as size 0.
                Log.d(TAG, "onViewCreated:piModelAdapters " + (piModelAdapters == null ? 0 : piModelAdapters.size()));
                Log.d(TAG, "onViewCreated:before " + newAddPromoItem.size());

                if (piModelAdapters != null && piModelAdapters.size() > 0) {
                    // removeAll matches elements through equals and works on the list the holder
                    // returned, so whether the holder's own data shrinks depends on whether
                    // getPromoItems returns a copy.
                    newAddPromoItem.removeAll(piModelAdapters);
                    Log.d(TAG, "onViewCreated:after " + newAddPromoItem.size());
                }
                // Names are compared with String.compareTo, so the order is case-sensitive; for
                // example "Zinc" sorts before "aspirin".
                Collections.sort(newAddPromoItem, new Comparator<PromoItem>() {
                    @Override
                    public int compare(PromoItem oItem1, PromoItem oItem2) {
                        return oItem1.getProductName().compareTo(oItem2.getProductName());
                    }
                });
                Log.d(TAG, "onViewCreated:new " + newAddPromoItem.size());

                if (newAddPromoItem != null && newAddPromoItem.size() > 0) {
                    // The dropdown shows each PromoItem through its toString().
                    ArrayAdapter<PromoItem> adapter = new ArrayAdapter<>(mContext, R.layout.spinner_text, newAddPromoItem);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    autoTextView.setAdapter(adapter);
                    autoTextView.setThreshold(KEY_TH);
                    autoTextView.setEnabled(true);
                    autoTextView.setTextColor(Color.WHITE);
                    autoTextView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    autoTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Picking marks the selection as valid and copies the name, code and
                            // generic name onto promoItem, which submit later reads.
                            isSelect = true;
                            PromoItem pItem = (PromoItem) autoTextView.getAdapter().getItem(position);

                            promoItem.setProductName(pItem.getProductName());
                            promoItem.setProductCode(pItem.getProductCode());
                            promoItem.setGenericName(pItem.getGenericName());
                            mGenericName.setText(String.format("Generic : %s", pItem.getGenericName()));

                            Log.d(TAG, "onViewCreated:pcode2 " + pItem.getProductCode() + " pName: " + pItem.getProductName() + " | " + pItem.getPackSize());
                        }
                    });
                    autoTextView.addTextChangedListener(this);
                } else {
                    // With no candidates, the field gets no adapter or listeners, so isSelect
                    // never becomes true and submit keeps refusing.
                    ToastUtils.longToast("No new Promotional Item found");
                }
                try {
                    LayerDrawable layerDrawable = (LayerDrawable) autoTextView.getBackground();
                    Drawable drawable = layerDrawable.getDrawable(1); //index 1 has the down arrow drawable
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    bitmapDrawable.mutate().setAlpha(0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            operationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the shown text of the chosen entry, which submit compares with the
                    // default label.
                    operationType = parent.getSelectedItem().toString();

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: a product chosen or being edited, a non-empty balance,
                // a real change, a non-negative operation code, then a chosen operation.
                if (isSelect || isExisting) {
                    String balance = mBalanceQty.getText().toString().trim();
                    if (!balance.isEmpty()) {
                        String oldQty = balanceQtyValueOLD.getText().toString();
                        // A zero difference from the balance watcher also counts as no change, so
                        // "05" against "5" is rejected.
                        if (oldQty.equals(balance) || (point.x >= 0 && point.y == 0)) {
                            ToastUtils.longToast("old Balance not equal to Balance");
                            return;
                        }
                        // Reached when the watcher's last parse failed and set point to (-1, 0).
                        if (point.x < 0) {
                            ToastUtils.shortToast(getString(R.string.bal_qty));
                            return;
                        }
                        PIModelAdapter promoItem2 = new PIModelAdapter();
                        // The total comes from the label the watcher last updated, not from the
                        // item, so it already reflects the change.
                        promoItem2.setTotalQty(mTotalQty.getText().toString());
                        // Integer.valueOf drops leading zeros, so "007" is sent as "7". The
                        // watcher has already parsed this text, because a failed parse would have
                        // stopped at the x < 0 check.
                        promoItem2.setBalanceQty("" + Integer.valueOf(balance));
                        promoItem2.setProductCode(promoItem.getProductCode());
                        promoItem2.setGenericName(promoItem.getGenericName());
                        promoItem2.setProductName(promoItem.getProductName());
                        String remarks = etRemarks.getText().toString();
                        if (!operationType.equalsIgnoreCase("Select Operation")) {
                            // point carries what the balance watcher worked out. x is the
                            // operation code: 0 gain, 1 loss, 2 delete, 3 add. y is the absolute
                            // difference from the old balance. x is -1 when the watcher failed.
                            singlePromoItemListener.setPromoItem(promoItem2, pos, point, remarks, operationType);
                            // The dialog closes only after the listener has received the item.
                            dismiss();
                        } else {
                            ToastUtils.shortToast(getString(R.string.operation));
                        }
                    } else {
                        ToastUtils.shortToast(getString(R.string.bal_qty));
                    }
                } else {
                    ToastUtils.shortToast(getString(R.string.pro_sel_mess));
                }
            }
        });
        // Recomputes the shown total and point on every edit from the item's stored total and
        // balance, so earlier edits don't accumulate. With a total of 50 and an old balance of 10:
        // entering 7 shows 47, LOSS and (1, 3); entering 12 shows 52 and (0, 2) in mode 0 or (3,
        // 2) in mode 1; entering 0 shows 0, Delete and (2, 10).
        mBalanceQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int realTotalNo = Integer.parseInt(promoItem.getTotalQty());
                    String temp = mBalanceQty.getText().toString().trim();
                    // Clearing the field restores the stored total and the plain label but leaves
                    // point as it was; submit then stops on the empty balance.
                    if (temp.isEmpty()) {
                        mTotalQty.setText(promoItem.getTotalQty());
                        submit.setText("Submit");
                        return;
                    }
                    int userBalance = Integer.valueOf(temp);
                    int balanceOLDvalue = promoItem.getBalanceQty().isEmpty() ? 0 : Integer.valueOf(promoItem.getBalanceQty());
                    // Zero is handled as delete before the loss check, and the total display goes
                    // to 0 whatever the stored total is.
                    if (userBalance == 0) {
                        mTotalQty.setText("0");
                        submit.setText("Delete Submit");
                        int diff = Math.abs(balanceOLDvalue - userBalance);
                        point.x = 2;// all delete
                        point.y = diff;
                    } else if (balanceOLDvalue > userBalance) {
                        int diff = Math.abs(balanceOLDvalue - userBalance);
                        mTotalQty.setText(String.valueOf(realTotalNo - (diff)));
                        submit.setText("LOSS Submit");
                        point.x = 1;// loss
                        point.y = diff;
                    } else {
                        int diff = Math.abs(balanceOLDvalue - userBalance);
                        mTotalQty.setText(String.valueOf(realTotalNo + (diff)));
                        if (MODE == 0) {
                            submit.setText("GAIN Submit");
                            point.x = 0;// gain
                            point.y = diff;
                        }
                        // Only modes 0 and 1 update point in this branch; for any other mode
                        // value, point keeps its previous contents.
                        if (MODE == 1) {
                            submit.setText("Add Product");
                            point.x = 3;// adding product
                            point.y = diff;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    point.set(-1, 0);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onResume() {
        try {
            // Sizes the window to 95% of the screen width, with the height wrapping the content;
            // for example, 1080 px gives 1026. Failures are only logged.
            Window window = getDialog().getWindow();
            Point size = new Point();
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            int width = size.x;
            window.setLayout((int) (width * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onResume();
    }


    /**
     * Has to run before any view field is touched, which is why onViewCreated calls it first; the
     * ids come from dialog_pi_crud_layout.
     */
    public void init(View view) {
        mProductName = view.findViewById(R.id.productName);
        mGenericName = view.findViewById(R.id.genericName);
        mBalanceQty = view.findViewById(R.id.balanceQtyValue);
        etRemarks = view.findViewById(R.id.etRemarks);
        balanceQtyValueOLD = view.findViewById(R.id.balanceQtyValueOLD);
        mRestQty = view.findViewById(R.id.restQty);
        mTotalQty = view.findViewById(R.id.totalQty);
        mExecuteQty = view.findViewById(R.id.executeQty);
        mRcvQty = view.findViewById(R.id.rcvQty);
        cancel = view.findViewById(R.id.cancel);
        submit = view.findViewById(R.id.submit);
        itemLayout = view.findViewById(R.id.itemLayout);
        autoTextView = view.findViewById(R.id.autoTextView);
        operationSpinner = view.findViewById(R.id.operationSpinner);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Any change to the product text clears isSelect, so submit then needs a fresh pick from the
     * dropdown.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        isSelect = false;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public List<PromoItem> removeDuplicates(List<PIModelAdapter> list) {
        // Looks only at product codes, ignoring case: it returns 0 for the same code and 1 for any
        // other pair.
        Comparator<PromoItem> c = new Comparator<PromoItem>() {
            @Override
            public int compare(PromoItem o1, PromoItem o2) {
                if (o2.getProductCode().equalsIgnoreCase(o1.getProductCode())) {
                    return 0;
                }
                return 1;
            }
        };
        Set<PromoItem> promoItemSet = new TreeSet<>(c);
        promoItemSet.addAll(promoItemSet);
        return new ArrayList<>(promoItemSet);
    }

}

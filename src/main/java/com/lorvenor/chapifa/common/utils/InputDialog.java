package com.lorvenor.chapifa.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.R;

/**
 * A dialog with a title, one text field and two buttons; the confirm button hands the field to
 * the listener. Set the texts, input type and listener, then create() it and show it.
 */
public class InputDialog {

    /** Reports the tapped button; the dialog stays open until the caller dismisses it. */
    public interface InputDialogListener {
        void onCancel();

        void onConfirm(EditText editText);
    }

    private final Context context;
    private String title;
    private String negativeText = "取消";
    private String positiveText = "确定";
    private int inputType;
    private InputFilter[] filters;
    private InputDialogListener listener;
    private Dialog dialog;

    public InputDialog(Context context) {
        this.context = context;
    }

    public InputDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /** The field's InputType (0 leaves the default text input) and its input filters. */
    public InputDialog setInputType(int inputType, InputFilter[] filters) {
        this.inputType = inputType;
        this.filters = filters;
        return this;
    }

    public InputDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public InputDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public InputDialog setListener(InputDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /** Creates the dialog from the values set so far; call show() on the result. */
    public Dialog create() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_input);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) dialog.findViewById(R.id.tv_input_title)).setText(title);
        final EditText editText = (EditText) dialog.findViewById(R.id.et_input);
        if (inputType != 0) {
            editText.setInputType(inputType);
        }
        if (filters != null) {
            editText.setFilters(filters);
        }
        TextView negative = (TextView) dialog.findViewById(R.id.tv_input_negative);
        negative.setText(negativeText);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                } else {
                    dismiss();
                }
            }
        });
        TextView positive = (TextView) dialog.findViewById(R.id.tv_input_positive);
        positive.setText(positiveText);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(editText);
                } else {
                    dismiss();
                }
            }
        });
        return dialog;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

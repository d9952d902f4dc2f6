/*
 * Binds each shipping-template row: the name, the delete and row click targets, two labels
 * switched by the model's type, and four numeric fields. Those fields edit the model's first
 * quantity, first price, continuation quantity and continuation price. bindItem runs in a fixed
 * order: it detaches the watchers that an earlier bind left in each field's tag, writes the
 * model's values into the fields, then attaches new watchers and stores them in the tags. Because
 * the new watchers go on only after setText, filling the fields never writes back into the model.
 * Edits flow into the NewTemplateModel objects held in the adapter's data list, so a caller reads
 * that list to get what the user typed.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.NewTemplateModel;

import java.util.List;

/**
 * 新模板列表适配器
 */

public class NewTemplateAdapter extends BaseQuickAdapter<NewTemplateModel, BaseViewHolder> {


    private Context context;

    public NewTemplateAdapter(int layoutResId, List<NewTemplateModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewTemplateModel item) {
        // BaseQuickAdapter calls convert on every bind, including when it rebinds a recycled
        // holder to another row, so bindItem must reset every view and listener it touches.
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, NewTemplateModel model) {
        helper.setText(R.id.tvName, model.getName());
        // Taps on the delete button and on the whole row go to the child-click listener that the
        // host sets on the adapter; the host tells the two apart by view id.
        helper.addOnClickListener(R.id.tvDelete, R.id.linItem);
        TextView tv_first = helper.getView(R.id.tv_first);
        TextView tv_next = helper.getView(R.id.tv_next);
        // Only type 2 switches the labels to weight in kg; any other value, 0 included, counts
        // pieces. Example: type 2 gives "首重(kg)" and "续重(kg)", and type 1 gives "首件(件)" and
        // "续件(件)".
        String company = model.getType() == 2 ? "重" : "件";
        String unit = "(" + (model.getType() == 2 ? "kg" : "件") + ")";
        tv_first.setText("首" + company + unit);
        tv_next.setText("续" + company + unit);
        EditText edit_default = helper.getView(R.id.edit_default);
        EditText edit_default_free = helper.getView(R.id.edit_default_free);
        EditText edit_next = helper.getView(R.id.edit_next);
        EditText edit_next_free = helper.getView(R.id.edit_next_free);

        // The holder is reused across rows, so the watcher from the previous bind is kept in the
        // view tag and removed here, before the text is set. Without this, typing would also write
        // into the model of an earlier row.
        if (edit_default.getTag() instanceof TextWatcher) {
            edit_default.removeTextChangedListener((TextWatcher) edit_default.getTag());
        }
        if (edit_default_free.getTag() instanceof TextWatcher) {
            edit_default_free.removeTextChangedListener((TextWatcher) edit_default_free.getTag());
        }
        if (edit_next.getTag() instanceof TextWatcher) {
            edit_next.removeTextChangedListener((TextWatcher) edit_next.getTag());
        }
        if (edit_next_free.getTag() instanceof TextWatcher) {
            edit_next_free.removeTextChangedListener((TextWatcher) edit_next_free.getTag());
        }

        // A zero value leaves the field empty and shows the zero only as hint text, so the user
        // types into an empty field. A non-zero value is set as the text itself. The other three
        // fields follow the same rule.
        if (model.getFirstHeavy() == 0) {
            edit_default.setText("");
            edit_default.setHint(model.getFirstHeavy() + "");
        } else {
            edit_default.setText(model.getFirstHeavy() + "");
        }

        if (model.getFirstHeavyprice() == 0) {
            edit_default_free.setText("");
            edit_default_free.setHint(model.getFirstHeavyprice() + "");
        } else {
            edit_default_free.setText(model.getFirstHeavyprice() + "");
        }

        if (model.getContinuation() == 0) {
            edit_next.setText("");
            edit_next.setHint(model.getContinuation() + "");
        } else {
            edit_next.setText(model.getContinuation() + "");
        }

        if (model.getContinuationPrice() == 0) {
            edit_next_free.setText("");
            edit_next_free.setHint(model.getContinuationPrice() + "");
        } else {
            edit_next_free.setText(model.getContinuationPrice() + "");
        }

        // The watcher captures the model of this bind. That capture is why it has to be taken off
        // before the holder is bound to another row.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field's text is trimmed before it is checked, so input made only of spaces
                // counts as empty.
                String comment = s.toString().trim();
                // Empty input is skipped, so clearing a field keeps the last value in the model
                // instead of setting it to zero. Text that Double.valueOf rejects is dropped by
                // the catch, with the same result. Example: typing "1", then "12", then deleting
                // both digits leaves the model at 12.
                if (!TextUtils.isEmpty(comment)) {
                    try {
                        model.setFirstHeavy(Double.valueOf(comment));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        };
        edit_default.addTextChangedListener(watcher);
        // The tag holds this watcher so the next bind can find and remove it. Nothing else should
        // be stored in this view's tag, or the instanceof check fails and the old watcher stays
        // attached.
        edit_default.setTag(watcher);

        // The same watcher kept in the view tag, for the first price.
        TextWatcher watcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String comment = s.toString().trim();
                if (!TextUtils.isEmpty(comment)) {
                    try {
                        model.setFirstHeavyprice(Double.valueOf(comment));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        };
        edit_default_free.addTextChangedListener(watcher2);
        edit_default_free.setTag(watcher2);

        // Same pattern for the continuation quantity field.
        TextWatcher watcher3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String comment = s.toString().trim();
                if (!TextUtils.isEmpty(comment)) {
                    try {
                        model.setContinuation(Double.valueOf(comment));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        };
        edit_next.addTextChangedListener(watcher3);
        edit_next.setTag(watcher3);

        // Same pattern for the continuation price field.
        TextWatcher watcher4 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String comment = s.toString().trim();
                if (!TextUtils.isEmpty(comment)) {
                    try {
                        model.setContinuationPrice(Double.valueOf(comment));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        };
        edit_next_free.addTextChangedListener(watcher4);
        edit_next_free.setTag(watcher4);
    }
}

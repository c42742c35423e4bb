/*
 * Compares up to five ship fields entered on a job with values read by OCR, row by row, and lets
 * the user settle each mismatch by keeping either side before confirming. The caller must supply
 * the job, the OCR map, the property list and both listeners before the dialog is shown, because
 * onCreate reads all of them once to fill the rows. Edits go into shipBean (a JSON copy of the
 * job's ship), into the OCR map, and into checkResult, which the yes callback can read through
 * getCheckResult. Confirming is refused until isSame holds for every property.
 */
package com.dorlarix.weihai.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.bean.ListJobBean;
import com.dorlarix.weihai.bean.OcrResult;
import com.dorlarix.weihai.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OcrResultDialog extends Dialog {

    private Button yes;//确定按钮
    private Button no;//取消按钮
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    private String noTxt, yesTxt;
    private ListJobBean.ResultBean jobBean;
    /**
     * Each entry fills one layout row by index, so at most five properties fit the five-element
     * view arrays below.
     */
    private List<CheckProperty> propertyList = new ArrayList<>();

    private Gson gson = new Gson();
    /**
     * JSON copy of the job's ship, keyed by property name; isSame, useInput and useOcr read and
     * write it rather than the bean itself.
     */
    private JsonObject shipBean;
    /**
     * OCR values keyed by property name; the caller's map is kept and edited in place when the
     * user resolves a row.
     */
    private Map<String, OcrResult.Item> mapOcrResult;
    private TextView[] names = new TextView[5];
    private TextView[] inputs = new TextView[5];
    private ImageView[] userInput = new ImageView[5];
    private TextView[] ocrs = new TextView[5];
    private ImageView[] userOcr = new ImageView[5];
    private ImageView[] images = new ImageView[5];

    /**
     * Collects the accepted value of each resolved or already matching row; fields for other rows
     * keep whatever a new ShipBean holds.
     */
    private ListJobBean.ResultBean.ShipBean checkResult = new ListJobBean.ResultBean.ShipBean();



    private BaseActivity context;

    public OcrResultDialog(@NonNull BaseActivity context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ocr_result);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initEvent();
    }

    public void setJobBean(ListJobBean.ResultBean jobBean) {
        this.jobBean = jobBean;
        try {
            // Round-trips the ship through Gson to get a key-value view in which each field is
            // looked up by its property name.
            shipBean = gson.fromJson(gson.toJson(jobBean.getShip()), JsonObject.class);
            // A job with no ship gives JSON null, which Gson reads as null without throwing.
            if (shipBean == null) {
                shipBean = new JsonObject();
            }
        } catch (Exception e) {
            // Any failure in the conversion, including a null jobBean, also falls back to an empty
            // object, so every row then shows blank input.
            shipBean = new JsonObject();
        }
    }

    public void setMapOcrResult(Map<String, OcrResult.Item> mapOcrResult) {
        this.mapOcrResult = mapOcrResult;
    }

    public ListJobBean.ResultBean.ShipBean getCheckResult() {
        return checkResult;
    }

    private void initView() {
        names[0] = findViewById(R.id.tv_name1);
        names[1] = findViewById(R.id.tv_name2);
        names[2] = findViewById(R.id.tv_name3);
        names[3] = findViewById(R.id.tv_name4);
        names[4] = findViewById(R.id.tv_name5);

        inputs[0] = findViewById(R.id.tv_input1);
        inputs[1] = findViewById(R.id.tv_input2);
        inputs[2] = findViewById(R.id.tv_input3);
        inputs[3] = findViewById(R.id.tv_input4);
        inputs[4] = findViewById(R.id.tv_input5);

        userInput[0] = findViewById(R.id.tv_userinput1);
        userInput[1] = findViewById(R.id.tv_userinput2);
        userInput[2] = findViewById(R.id.tv_userinput3);
        userInput[3] = findViewById(R.id.tv_userinput4);
        userInput[4] = findViewById(R.id.tv_userinput5);

        ocrs[0] = findViewById(R.id.tv_ocr1);
        ocrs[1] = findViewById(R.id.tv_ocr2);
        ocrs[2] = findViewById(R.id.tv_ocr3);
        ocrs[3] = findViewById(R.id.tv_ocr4);
        ocrs[4] = findViewById(R.id.tv_ocr5);

        userOcr[0] = findViewById(R.id.tv_userocr1);
        userOcr[1] = findViewById(R.id.tv_userocr2);
        userOcr[2] = findViewById(R.id.tv_userocr3);
        userOcr[3] = findViewById(R.id.tv_userocr4);
        userOcr[4] = findViewById(R.id.tv_userocr5);

        images[0] = findViewById(R.id.tv_image1);
        images[1] = findViewById(R.id.tv_image2);
        images[2] = findViewById(R.id.tv_image3);
        images[3] = findViewById(R.id.tv_image4);
        images[4] = findViewById(R.id.tv_image5);

        no = findViewById(R.id.no);
        yes = findViewById(R.id.yes);
        // Button texts are read only here, so the listener setters must run before the dialog is
        // shown; a null text leaves the button blank.
        yes.setText(yesTxt);
        no.setText(noTxt);


        // For each row: show the label, then the entered value or blank, then the OCR value or
        // "无", and finally either a check mark when the two match or the two choice buttons when
        // they don't.
        for (int i = 0; i < propertyList.size(); i++) {
            CheckProperty prop = propertyList.get(i);
            names[i].setText(prop.label);

            // shipBean is null only if setJobBean was never called.
            if (shipBean != null && shipBean.has(prop.name)) {
                inputs[i].setText(shipBean.get(prop.name).getAsString());
            } else {
                inputs[i].setText("");
            }

            // mapOcrResult must be set before the dialog is shown, since it is dereferenced here
            // for every row.
            if (mapOcrResult.containsKey(prop.name)) {
                ocrs[i].setText(mapOcrResult.get(prop.name).getValue());
            } else {
                ocrs[i].setText("无");
            }

            if (isSame(prop.name)) {
                images[i].setImageResource(R.drawable.ic_yp_youduihao_lv);
                // Rows that already match record the entered value in checkResult now, since the
                // user will not click anything for them.
                setResult(prop.name, shipBean.get(prop.name).getAsString());
                userInput[i].setVisibility(View.GONE);
                userOcr[i].setVisibility(View.GONE);
            } else {
                images[i].setImageResource(R.drawable.not_dui);
                userInput[i].setVisibility(View.VISIBLE);
                userOcr[i].setVisibility(View.VISIBLE);
            }

            // Copy of the loop index for the lambdas below, which need an effectively final
            // variable.
            int index = i;
            userInput[i].setOnClickListener(v -> {
                useInput(prop.name, index);
            });

            userOcr[i].setOnClickListener(v -> {
                useOcr(prop.name, index);
            });
        }

    }

    private void initEvent() {
        no.setOnClickListener(v -> {
            if (noOnclickListener != null) {
                noOnclickListener.onNoClick();
            }
        });

        yes.setOnClickListener(v -> {
            // Re-checks every row rather than trusting the icons, so a row counts only if its two
            // sides now compare equal.
            for (int i = 0; i < propertyList.size(); i++) {
                if (!isSame(propertyList.get(i).name)) {
                    ToastUtils.showLongToast("填写内容和证书不一致，请确认所有内容一致后再提交");
                    return;
                }
            }
            // The dialog does not dismiss itself; what follows a successful check is left to the
            // yes callback.
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesOnclick();
            }
        });
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        // A null text replaces the previous one here, unlike in the rollback dialog.
        noTxt = str;
        noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        yesTxt = str;
        yesOnclickListener = onYesOnclickListener;
    }

    public interface onYesOnclickListener {
        public void onYesOnclick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    /**
     * Copies the given list; it must be called before showing, and more than five entries would
     * overrun the view arrays in initView.
     */
    public void setProperties(List<CheckProperty> properties) {
        propertyList.clear();
        propertyList.addAll(properties);
    }

    /**
     * Returns false if either side lacks the key or parsing throws. For type 1, two blank sides
     * match; otherwise letters and underscores are stripped from the OCR value and the two are
     * compared as numbers, so OCR "12.50m" matches input "12.5". Other types compare text,
     * ignoring case.
     */
    private boolean isSame(String key) {
        boolean isSame = false;
        try {
            if (mapOcrResult.containsKey(key) && shipBean.has(key)) {
                OcrResult.Item item = mapOcrResult.get(key);
                if (item.getType() == 1) {
                    // A leftover that BigDecimal cannot parse, such as "12.5-" or text with
                    // spaces, throws and ends as false.
                    String str = item.getValue().replaceAll("[A-Za-z_]", "");
                    if (str.isEmpty() && shipBean.get(key).getAsString().isEmpty()) {
                        return true;
                    }
                    BigDecimal bigDecimal = new BigDecimal(str);
                    BigDecimal bigDecimal1 = new BigDecimal(shipBean.get(key).getAsString());
                    // Comparing doubles ignores scale, so 12.50 and 12.5 count as equal even
                    // though BigDecimal.equals would say otherwise.
                    isSame = bigDecimal.doubleValue() == bigDecimal1.doubleValue();
                } else {
                    isSame = item.getValue().equalsIgnoreCase(shipBean.get(key).getAsString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSame;
    }

    /**
     * Keeps the entered value: it is written to checkResult and copied into the OCR item and the
     * OCR column. A missing OCR entry gets a new item in the shared map, and a missing entered
     * value makes both sides empty.
     */
    private void useInput(String key, int index) {
        userInput[index].setVisibility(View.GONE);
        userOcr[index].setVisibility(View.GONE);

        images[index].setImageResource(R.drawable.ic_yp_youduihao_lv);

        OcrResult.Item item;
        if (mapOcrResult.containsKey(key)) {
            item = mapOcrResult.get(key);
        } else {
            item = new OcrResult.Item();
            item.setName(key);
            mapOcrResult.put(key, item);
        }

        if (shipBean.has(key)) {
            setResult(key, shipBean.get(key).getAsString());
            item.setValue(shipBean.get(key).getAsString());
            ocrs[index].setText(shipBean.get(key).getAsString());
        } else {
            setResult(key, "");
            item.setValue("");
            ocrs[index].setText("");
        }
    }

    /**
     * Keeps the OCR value. Type 0 values are used as read; other types have letters and
     * underscores stripped first, so "12.50m" becomes "12.50". The result then replaces the
     * entered value in shipBean, checkResult and the input column.
     */
    private void useOcr(String key, int index) {
        userInput[index].setVisibility(View.GONE);
        userOcr[index].setVisibility(View.GONE);

        images[index].setImageResource(R.drawable.ic_yp_youduihao_lv);

        if (mapOcrResult.containsKey(key)) {
            String value = mapOcrResult.get(key).getValue();
            if (mapOcrResult.get(key).getType() == 0) {
                setResult(key, value);
                shipBean.addProperty(key, value);
            } else {
                setResult(key, value.replaceAll("[A-Za-z_]", ""));
                shipBean.addProperty(key, value.replaceAll("[A-Za-z_]", ""));
            }
            inputs[index].setText(shipBean.get(key).getAsString());
        } else {
            // With no OCR value both sides become empty, and the empty OCR item lets isSame pass.
            OcrResult.Item item = new OcrResult.Item();
            item.setName(key);
            item.setValue("");
            mapOcrResult.put(key, item);
            setResult(key, "");
            shipBean.addProperty(key, "");
        }
    }

    /**
     * Only five keys map to checkResult fields, but every key also updates shipBean, so later
     * isSame calls see the chosen value.
     */
    private void setResult(String key, String value) {
        if ("chnName".equals(key)) {
            checkResult.setChnName(value);
        } else if ("mmsiNo".equals(key)) {
            checkResult.setMmsiNo(value);
        } else if ("shipLong".equals(key)) {
            try {
                // Numeric fields fall back to 0 when the value is empty or not a number, for
                // example "" or "12m".
                checkResult.setShipLong(Double.parseDouble(value));
            } catch (Exception e) {
                checkResult.setShipLong(0d);
            }
        } else if ("netTon".equals(key)) {
            try {
                checkResult.setNetTon(Double.parseDouble(value));
            } catch (Exception e) {
                checkResult.setNetTon(0d);
            }
        } else if ("grossTon".equals(key)) {
            try {
                checkResult.setGrossTon(Double.parseDouble(value));
            } catch (Exception e) {
                checkResult.setGrossTon(0d);
            }
        }
        shipBean.addProperty(key, value);
    }

    /**
     * name is the key looked up in both shipBean and the OCR map; label is the text shown in the
     * row's name column.
     */
    public static class CheckProperty {
        public String name;
        public String label;

        public CheckProperty(String name, String label) {
            this.name = name;
            this.label = label;
        }
    }
}

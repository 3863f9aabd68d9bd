/*
 * Shows a small dialog where the user types a name for a new catalogue, or for a custom entry when
 * the arguments carry type "2"; that type also changes the prompt and the empty-name toast. On OK
 * with an empty name, a toast appears and the dialog stays open. With a non-empty name and a
 * listener set by setOnClickOkListenser, the dialog closes and passes the name to the listener.
 * Both cancel buttons just dismiss the dialog. The layout is bound in onCreateView and unbound in
 * onDestroy.
 */
package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 新增目录
 */
public class addCatalogueDialog extends DialogFragment {

    private OnClickOkListenser listenser;// 回调函数
    @BindView(R.id.catalogueName)
    EditText catalogueName;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    @BindView(R.id.btn_cancel1)
    ImageButton btn_cancel1;
    private Unbinder unbinder;
    /**
     * Defaults to "1"; only the value "2" changes the texts, and any other value behaves like "1".
     */
    private String type_1="1";

    @BindView(R.id.type_name)
    TextView type_name;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before the dialog's content is set, which is why it
        // comes before the view is inflated and returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题bar
        View view = inflater.inflate(R.layout.dialog_add_catalogue, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 设置显示
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // MATCH_PARENT width with centred gravity stretches the dialog across the screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        _initData();
        return view;
    }

    private void _initData() {
        // getArguments has to be non-null here, so callers must supply a Bundle even without a
        // type, since bundle.get is called directly.
        Bundle bundle = getArguments();
        if(bundle.get("type")!=null){
            // The value is cast to String, so "type" has to be stored as a string; a number stored
            // there would fail the cast.
            type_1= (String) bundle.get("type");
            if(type_1.equals("2")){
                type_name.setText("请输入定制名称");
            }
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_ok, R.id.btn_cancel,R.id.btn_cancel1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel1:
                dismiss();
                break;
            case R.id.btn_ok:
                /**
                 * 判断名称是否为空
                 */
                if (TextUtils.isEmpty(catalogueName.getText())){
                    if(type_1.equals("2")){
                        ToastUtil.showMsg_By_String(App.getInstance().getApplicationContext(), getResources().getString(R.string.toast_costom_name_null), Toast.LENGTH_SHORT);

                    }else{
                        ToastUtil.showMsg_By_String(App.getInstance().getApplicationContext(), getResources().getString(R.string.toast_catalogue_name_null), Toast.LENGTH_SHORT);

                    }

                }else{
                    // Without a listener, the dialog neither closes nor reports the name.
                    if (listenser != null) { // 防止没有监听事件产生的空指针异常

                        // dismiss runs before the callback, so the listener is called after the
                        // dialog has started closing.
                        dismiss();
                        listenser.OnClick(catalogueName.getText().toString());
                    }
                }
                //编码测试url
                main(catalogueName.getText().toString());
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /*url编码 测试*/
    public static void main(String text) {
        String gbk;
        try {
            // The text is URL-encoded as GBK and, separately, URL-decoded as UTF-8, and each
            // result is printed to standard output. A malformed percent sequence raises
            // IllegalArgumentException, which is caught and printed.
            gbk = URLEncoder.encode(text, "GBK");
            System.out.println("gbk"+gbk);
            String utf8= URLDecoder.decode(text,"UTF-8");
            System.out.println("utf-8"+utf8);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }

    }


    /**
     * 回调函数---点击确定
     *
     * @param listener
     */
    public void setOnClickOkListenser(OnClickOkListenser listener) {
        this.listenser = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreateView. onCreateView must have run first, because
        // unbinder is set only there.
        unbinder.unbind();
    }

    public interface OnClickOkListenser {

        /**
         * Receives the entered text exactly as typed, without trimming.
         */
        void OnClick(String name);
    }
}

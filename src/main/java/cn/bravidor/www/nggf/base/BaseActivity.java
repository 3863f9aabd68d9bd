/*
 * Base activity for the screens; its nested listener carries a tapped tree node, or a search name,
 * from a fragment up to its host activity.
 */
package cn.bravidor.www.nggf.base;

import android.support.v7.app.AppCompatActivity;

import cn.bravidor.www.nggf.view.treeview.Node;

public class BaseActivity extends AppCompatActivity {

    /**
     * fragment向activity传递数据
     */
    public interface OnDataExChangeFromFragmentListenser {

        void onExChangeData(int position, Node node, int type);

        void onSearchMenu(String name);
    }
}

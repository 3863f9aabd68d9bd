/*
 * Loads the first-level menus by parsing the assets file menu.json, read as UTF-8, into a list of
 * TreeFirstBean with Gson; the context is used only to reach the assets.
 */
package cn.bravidor.www.nggf.presenter;

import android.content.Context;

import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.util.LogUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 菜单数据，一级菜单读自assets中的menu.json
 */
public class MenuPresenter {

    private static final String MENU_FILE = "menu.json";
    private Context context;

    public MenuPresenter(Context context) {
        this.context = context;
    }

    public List<TreeFirstBean> getFirstMenus() {
        // try-with-resources closes the reader whether parsing succeeds or throws.
        try (Reader reader = new InputStreamReader(context.getAssets().open(MENU_FILE), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<TreeFirstBean>>() {
            }.getType());
        } catch (IOException e) {
            // A missing or unreadable file is logged and gives an empty list, so the home page
            // shows no menus.
            LogUtil.e("getFirstMenus", e);
            return new ArrayList<>();
        }
    }
}

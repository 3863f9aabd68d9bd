/*
 * First-level menu record filled by Gson from menu.json: a display name, an int type passed on as
 * datatype, and the nodes of its second-level tree.
 */
package cn.bravidor.www.nggf.model.bean;

import cn.bravidor.www.nggf.view.treeview.Node;

import java.util.LinkedList;

/**
 * 一级菜单
 */
public class TreeFirstBean {

    private String name;
    private int type;
    private LinkedList<Node> nodes;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public LinkedList<Node> getNodes() {
        return nodes;
    }
}

/*
 * Menu tree node with a name, an optional list of children and a display level. It counts as a
 * leaf when children is null or empty, and toString returns the name, so list adapters that print
 * their items show it.
 */
package cn.bravidor.www.nggf.view.treeview;

import java.util.LinkedList;

/**
 * 菜单树节点
 */
public class Node {

    private String name;
    private LinkedList<Node> children;
    /**
     * 层级，顶层为0，展开时由NodeTreeAdapter设置
     */
    private int level;

    public Node(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public LinkedList<Node> getChildren() {
        return children;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isLeaf() {
        return children == null || children.isEmpty();
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Supplies the row layout and action view ids for root nodes of the tree view, and fills a root
 * row from a TreeNode. Binding matches the branch rows: name text, an arrow rotated by expansion,
 * and an action icon shown by isState(). Only the layout differs: R.layout.item_root.
 */
package com.veltevik.bean.dir;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.ui.views.treeview.bean.TreeNode;
import com.veltevik.ui.views.treeview.bean.TreeViewBinder;

public class RootViewBinder extends TreeViewBinder<RootViewBinder.ViewHolder> {

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, TreeNode treeNode) {
        ((TextView) holder.findViewById(R.id.tvName)).setText(treeNode.getName());
        // The arrow turns 90 degrees while the node is expanded and goes back to 0 when collapsed.
        holder.findViewById(R.id.ivNode).setRotation(treeNode.isExpanded() ? 90 : 0);
        // Visibility is set in both cases, so the iv_oprerator icon always matches this node's
        // isState(). GONE also removes its space from the row.
        if(treeNode.isState()){
            ((ImageView) holder.findViewById(R.id.iv_oprerator)).setVisibility(View.VISIBLE);
        }else {
            ((ImageView) holder.findViewById(R.id.iv_oprerator)).setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_root;
    }

    @Override
    public int getClickId() {
        return R.id.tvName;
    }

    @Override
    public int getToggleId() {
        // The toggle target is the same ivNode view that bindViewHolder rotates.
        return R.id.ivNode;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getClickEditId() {
        return R.id.tv_edit;
    }

    @Override
    public int getClickDeleteId() {
        return R.id.tv_delete;
    }

    @Override
    public int getClickMoreId() {
        // The more-actions target is the icon hidden for nodes whose isState() is false.
        return R.id.iv_oprerator;
    }

    class ViewHolder extends TreeViewBinder.ViewHolder {

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

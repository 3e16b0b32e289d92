/*
 * Binds leaf rows of the tree view from R.layout.item_leaf, showing only the node name. It returns
 * the same click, check, edit, delete and more ids as the branch and root binders, but supplies no
 * toggle view.
 */
package com.veltevik.bean.dir;

import android.view.View;
import android.widget.TextView;

import com.veltevik.R;
import com.veltevik.ui.views.treeview.bean.TreeNode;
import com.veltevik.ui.views.treeview.bean.TreeViewBinder;

public class LeafViewBinder extends TreeViewBinder<LeafViewBinder.ViewHolder> {


    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, TreeNode treeNode) {
        ((TextView) holder.findViewById(R.id.tvName)).setText(treeNode.getName());
        if(treeNode.isState()){
        }else {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_leaf;
    }

    @Override
    public int getClickId() {
        return R.id.tvName;
    }

    @Override
    public int getToggleId() {
        // 0 is not a valid Android resource id, so leaf rows name no toggle view. Expansion state
        // is also never read in bindViewHolder.
        return 0;
    }

    @Override
    public int getCheckedId() {
        // The check, edit, delete and more ids match the branch and root binders, so all three row
        // kinds expose the same actions.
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
        return R.id.iv_oprerator;
    }

    class ViewHolder extends TreeViewBinder.ViewHolder {

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

/*
 * Top level of the questionnaire form. Each item is either a free-text question (type 3) answered
 * in an EditText, or a group whose children are shown through BodyAddAdapterTwo with this adapter
 * as listener. Check changes bubble up from the deeper adapters into onOptClick, which recomputes
 * the item's checked flag and calls notifyDataSetChanged. Every row then rebinds, and its nested
 * adapters are recreated from the current flags.
 */
package com.veltevik.ui.body.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.R;
import com.veltevik.bean.SelectQuestionnaireDetailBean;
import com.veltevik.bean.body.BodyAddBeanOne;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;

import java.util.List;

//提交人体体质第一级
public class BodyAddAdapterOne extends RecyclerviewBasicAdapter<SelectQuestionnaireDetailBean> implements OptListener {

    public BodyAddAdapterOne(Context _context, List<SelectQuestionnaireDetailBean> dataList, int itemLayout) {
        super(_context, dataList, itemLayout);

    }

    @Override
    public void convert(ViewHolder holder, SelectQuestionnaireDetailBean dataBean, int position) {
        TextView tv_title = holder.getView(R.id.tv_title);
        RecyclerView rv_list = holder.getView(R.id.recyclerview);
        EditText et = holder.getView(R.id.et);

        // 复用的输入框先移除上一条数据的监听
        Object oldWatcher = et.getTag();
        // The tag holds the watcher of the item this row showed before. It must be removed before
        // setText below; otherwise setting this item's answer would fire it and overwrite the
        // previous item's answer.
        if(oldWatcher instanceof TextWatcher){
            et.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        String content = dataBean.getContent();
        if(!TextUtils.isEmpty(content)){
            tv_title.setText(content);
        }else {
            tv_title.setText("");
        }

        if(dataBean.getQuestionType() == 3){
            //文本
            et.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);

            if(!TextUtils.isEmpty(dataBean.getAnswer())){
                et.setText(dataBean.getAnswer());
            }else {
                et.setText("");
            }
        }else {
            et.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);

            //子层
            List<BodyAddBeanOne> list_one = dataBean.getList();
            if(list_one != null && list_one.size() > 0){
                rv_list.setVisibility(View.VISIBLE);
                BodyAddAdapterTwo adapter = new BodyAddAdapterTwo(context,list_one,R.layout.item_add_body_two,this,position);
                rv_list.setLayoutManager(new LinearLayoutManager(context));
                rv_list.setAdapter(adapter);

            }else {
                rv_list.setVisibility(View.GONE);
            }
        }
        // Attached to every row, including non-text ones whose field is hidden. Each edit stores
        // the trimmed text as the bound item's answer, and the tag keeps the watcher so the next
        // bind can remove it.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                dataBean.setAnswer(s.toString().trim());
            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(watcher);


    }

    @Override
    public void onOptClick(View view, Object data) {
        // Reached from BodyAddAdapterTwo with the first-level position as data. Only the two
        // checkbox ids are handled; any other id changes nothing.
        switch (view.getId()){
            case R.id.iv_check:
            case R.id.iv_check_two:
                //多选 选中情况
                int pos = (int) data;

                List<BodyAddBeanOne> list_one = getDataSource().get(pos).getList();

                // The item counts as checked when at least one child is checked: children [0,1,0]
                // give 1, while all zeros or an empty list give 0.
                int checked_status = 0;
                for (int i = 0; i < list_one.size(); i++) {
                    if(list_one.get(i).getChecked() == 1 ){
                        checked_status = 1;
                        break;
                    }
                }

                getDataSource().get(pos).setChecked(checked_status);

                // Rebinding every row rebuilds all nested adapters, which is how checkbox changes
                // at the deeper levels become visible.
                notifyDataSetChanged();

                break;
        }

    }
}

/*
 * Drives a shopping-cart list whose rows switch between a normal mode, with a checkbox and the
 * plain quantity row, and an edit mode that shows quantity-edit controls. The hosting screen sets
 * isEdit, invisiableCheckBox and checkMap, and each row reads them the next time getView binds it.
 * Clicks on the edit group and its two image views are handed to OnListViewItemClick with the
 * row's current position. initData fills checkMapAll with one null-valued key per cart entry, and
 * setDatas runs it again for a new list.
 */
package com.store.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.store.R;
import com.store.bean.ShoppingSelectBean;
import com.store.utils.L;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShoppingSelectAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Chooses in getView which of the two row groups is shown; a change appears only when rows are
     * bound again.
     */
    private boolean isEdit = false;
    private boolean isAllCheck = false;
    /**
     * When true, the checkbox is hidden after the mode logic runs, overriding the visibility the
     * normal mode sets.
     */
    public boolean invisiableCheckBox = false;
    /**
     * Keys 0 to size-1 with null values, put by initData; the adapter itself only writes this map.
     */
    private Map<Integer, View> checkMapAll = new HashMap<Integer, View>();
    /**
     * A position present as a key is drawn checked in normal mode; the values are not read by this
     * adapter.
     */
    private Map<Integer, View> checkMap = new HashMap<Integer, View>();
    private List<ShoppingSelectBean.DataBean.CartsBean> cartsBeanList;

    public List<ShoppingSelectBean.DataBean.CartsBean> getCartsBeanList() {
        return cartsBeanList;
    }

    /**
     * Unlike setDatas, this does not call initData, so checkMapAll keeps the keys made for the
     * previous list.
     */
    public void setCartsBeanList(List<ShoppingSelectBean.DataBean.CartsBean> cartsBeanList) {
        this.cartsBeanList = cartsBeanList;
    }

    /**
     * 构造
     */
    public ShoppingSelectAdapter(Context context, List<ShoppingSelectBean.DataBean.CartsBean> cartsBeanList) {
        this.context = context;
        this.cartsBeanList = cartsBeanList;
        inflater = LayoutInflater.from(this.context);
        // initData reads cartsBeanList, so it must run after the list is assigned and the list
        // must not be null.
        initData();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isAllCheck() {
        return isAllCheck;
    }

    public void setAllCheck(boolean allCheck) {
        isAllCheck = allCheck;
    }

    public boolean isInvisiableCheckBox() {
        return invisiableCheckBox;
    }

    public void setInvisiableCheckBox(boolean invisiableCheckBox) {
        this.invisiableCheckBox = invisiableCheckBox;
    }

    public Map<Integer, View> getCheckMapAll() {
        return checkMapAll;
    }

    public void setCheckMapAll(Map<Integer, View> checkMapAll) {
        this.checkMapAll = checkMapAll;
    }

    /**
     * 全选初始化数据
     */
    public void initData() {
        // For a list of 3 this puts keys 0, 1 and 2; calling it again overwrites the same keys
        // instead of adding duplicates.
        for (int i = 0; i < cartsBeanList.size(); i++) {
            checkMapAll.put(i, null);
        }
    }

    @Override
    public int getCount() {
        return cartsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return cartsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // Listeners are attached only here, once per inflated row, so they cannot use the position
        // argument of a later bind; they read vh.position when clicked.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_cart_listview, null);
            vh.selectcart_image = convertView.findViewById(R.id.selectcart_image);
            vh.cart_sharelistview_image1 = convertView.findViewById(R.id.cart_sharelistview_image1);
            vh.cart_sharelistview_image2 = convertView.findViewById(R.id.cart_sharelistview_image2);
            vh.selectcart_check = convertView.findViewById(R.id.selectcart_check);
            vh.selectcart_text = convertView.findViewById(R.id.selectcart_text);
            vh.selectcart_text1 = convertView.findViewById(R.id.selectcart_text1);
            vh.selectcart_text2 = convertView.findViewById(R.id.selectcart_text2);
            vh.cart_sharelistview_text = convertView.findViewById(R.id.cart_sharelistview_text);
            vh.cart_sharelistview_rel = convertView.findViewById(R.id.cart_sharelistview_rel);
            vh.cart_listview_rell = convertView.findViewById(R.id.cart_listview_rell);//编辑商品
            vh.cartlistview_lin = convertView.findViewById(R.id.cartlistview_lin);//非编辑商品
            // Clicks on these three views are passed to mOnListViewItemClick, which must be set
            // before any click arrives, with the position the row was last bound to.
            vh.cart_sharelistview_rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOnListViewItemClick().onItemClick(vh.position, v);
                }
            });
            vh.cart_sharelistview_image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOnListViewItemClick().onItemClick(vh.position, v);
                }
            });
            vh.cart_sharelistview_image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOnListViewItemClick().onItemClick(vh.position, v);
                }
            });
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Updated on every bind, before anything else, so a reused row's listeners report the
        // entry it now shows.
        vh.position = position;
        // Category flag and price are written only when the entry has a commodity, while both
        // quantity texts below are written for every entry.
        if (cartsBeanList.get(position).getCommodity() != null) {
            if (cartsBeanList.get(position).getCommodity().getName() != null) {
                //商品分类标识
                vh.selectcart_text.setText(cartsBeanList.get(position).getCommodity().getCategoryflag());
            }
            //商品的价格
            vh.selectcart_text1.setText(cartsBeanList.get(position).getCommodity().getPrice()+"");
        }
        //商品的数量
        vh.selectcart_text2.setText(cartsBeanList.get(position).getTotal() + "");
        //编辑状态下除去结算,商品的数量
        vh.cart_sharelistview_text.setText(cartsBeanList.get(position).getTotal()+"");
        // The image loads only when the commodity and a non-empty image list exist; only the first
        // image is used.
        if (cartsBeanList.get(position).getCommodity() != null && cartsBeanList.get(position).getCommodity().getComimglist() != null && cartsBeanList.get(position).getCommodity().getComimglist().size() > 0) {
            //显示商品图片
            Glide.with(context)
                    .load(cartsBeanList.get(position).getCommodity().getComimglist().get(0).getUrl())
                    .asBitmap()
                    .into(vh.selectcart_image);
        }
        // Both branches set all four views, so a recycled row never keeps the mode of the row it
        // showed before.
        if (isEdit) {
            vh.selectcart_check.setVisibility(View.GONE);
            vh.cartlistview_lin.setVisibility(View.GONE);
            vh.cart_listview_rell.setVisibility(View.VISIBLE);
            vh.cart_sharelistview_rel.setVisibility(View.VISIBLE);

        } else {
            vh.selectcart_check.setVisibility(View.VISIBLE);
            vh.cartlistview_lin.setVisibility(View.VISIBLE);
            vh.cart_listview_rell.setVisibility(View.GONE);
            vh.cart_sharelistview_rel.setVisibility(View.GONE);
            // 重用后判断是否存在checkbox的对应关系，是否需要checked
            for (int i = 0; i < checkMap.size(); i++) {
                Iterator it = checkMap.keySet().iterator();
                while (it.hasNext()) {
                    Object key = it.next();
                    L.i("key===" + key);
                }
            }
            // The checked state is set from checkMap in both directions because a recycled
            // CheckBox keeps the state of its last row; for example a row reused for position 7,
            // not in checkMap, is unchecked here.
            if (checkMap.containsKey(position)) {
                if (vh.selectcart_check.isChecked() == false)
                {
                    vh.selectcart_check.setChecked(true);
                }
            } else {
                if (vh.selectcart_check.isChecked())
                {
                    vh.selectcart_check.setChecked(false);
                }
            }
        }
        // It only hides the checkbox; the normal-mode branch above is what shows it again when the
        // flag is false.
        if (invisiableCheckBox) {
            vh.selectcart_check.setVisibility(View.GONE);
        }
        return convertView;
    }

    /***********************************
     * 声明viewholder
     ***********************************/
    class ViewHolder {
        ImageView selectcart_image;//图片
        public CheckBox selectcart_check;
        TextView selectcart_text;
        TextView selectcart_text1;
        TextView selectcart_text2;
        LinearLayout cartlistview_lin;
        RelativeLayout cart_listview_rell;
        RelativeLayout cart_sharelistview_rel;
        TextView cart_sharelistview_text;
        ImageView cart_sharelistview_image1;
        ImageView cart_sharelistview_image2;
        /**
         * Index of the entry this row was last bound to, read by the three click listeners.
         */
        int position;
    }

    public Map<Integer, View> getCheckMap() {
        return checkMap;
    }

    /**
     * Replaces the map outright; rows show the new checked state only when getView binds them
     * again.
     */
    public void setCheckMap(Map<Integer, View> checkMap) {
        this.checkMap = checkMap;
    }

    public List<ShoppingSelectBean.DataBean.CartsBean> getDatas() {
        return cartsBeanList;
    }

    /**
     * Rebuilds checkMapAll for the new size but leaves checkMap as it was, so checked positions
     * carry over by index to the new entries.
     */
    public void setDatas(List<ShoppingSelectBean.DataBean.CartsBean> datas) {
        this.cartsBeanList = datas;
        initData();
    }

    /**
     * Public, so it can be assigned directly as well as through the setter; the click listeners
     * call it without a null check.
     */
    public OnListViewItemClick mOnListViewItemClick;

    public OnListViewItemClick getOnListViewItemClick() {
        return mOnListViewItemClick;
    }

    public void setOnListViewItemClick(OnListViewItemClick onListViewItemClick) {
        this.mOnListViewItemClick = onListViewItemClick;
    }

    /**
     * Receives the bound position together with the clicked view, so the receiver can tell the
     * edit group and the two image views apart.
     */
    public interface OnListViewItemClick {
        void onItemClick(int position, View v);
    }
}

/*
 * Shows the watermark templates of one category in a two-column grid inside the watermark type
 * dialog, and reports the tapped template through a WaterChooseInterface. The category id comes
 * from the arguments set by instance and read in getBundleExtras. initView builds the list adapter
 * from WatermarkFactory before initListener attaches the click handler.
 */
package com.melririx.watercameralib.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valrotia.base.util.DecorationMyItem;
import com.melririx.watercameralib.adapter.WaterMarkListAdapter;
import com.melririx.watercameralib.base.VbBaseFragment;
import com.melririx.watercameralib.data.WaterMarkConfigModel;
import com.melririx.watercameralib.databinding.FragmentDialogWatermarkTypeBinding;
import com.melririx.watercameralib.dialog.WaterMarkTypeDialog;

import java.util.List;

import app.watermark.WatermarkFactory;

public class DialogTypeFragment extends VbBaseFragment<FragmentDialogWatermarkTypeBinding> {
    private static final String TAG = "DialogTypeFragment";
    private String waterTypeId;
    private WaterMarkListAdapter waterMarkListAdapter;
    /**
     * Set through the setter by instance rather than through the arguments bundle; initListener
     * calls it on each non-null pick, so it must be set before any item is tapped.
     */
    private WaterMarkTypeDialog.WaterChooseInterface waterChooseInterface;


    public static DialogTypeFragment instance(String waterTypeId,WaterMarkTypeDialog.WaterChooseInterface waterChooseInterface) {
        Bundle args = new Bundle();
        args.putString("waterTypeId", waterTypeId);
        DialogTypeFragment fragment = new DialogTypeFragment();
        fragment.setWaterChooseInterface(waterChooseInterface);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getBundleExtras(Bundle bundle) {
        waterTypeId = bundle.getString("waterTypeId");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {
        // Null items are dropped, so the callback only ever receives a model.
        waterMarkListAdapter.setOnItemClickListener(bean -> {
            if (bean !=null){
                waterChooseInterface.onSelect(bean);
            }
        });

    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        bind.rvWatermark.setLayoutManager(new GridLayoutManager(getContext(), 2));
        bind.rvWatermark.addItemDecoration(new DecorationMyItem(5, 6, 5, 6));

        // The list goes straight into the adapter's constructor here, whereas the other grids call
        // setNewInstance after setting the adapter.
        List<WaterMarkConfigModel> list =    WatermarkFactory.getModelsByCategory(waterTypeId);

        waterMarkListAdapter = new WaterMarkListAdapter(list);
        bind.rvWatermark.setAdapter(waterMarkListAdapter);
    }

    /**
     * Plain field assignment; it is called only from instance.
     */
    public void setWaterChooseInterface(WaterMarkTypeDialog.WaterChooseInterface waterChooseInterface) {
        this.waterChooseInterface = waterChooseInterface;
    }
}

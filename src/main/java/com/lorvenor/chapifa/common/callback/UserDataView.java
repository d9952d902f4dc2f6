/*
 * User-data callbacks. Only the update result keeps its BaseResponse wrapper; the other four
 * deliver plain models.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.MeUserDataModel;
import com.lorvenor.chapifa.bean.SettingModel;
import com.lorvenor.chapifa.bean.UserShopDataModel;
import com.lorvenor.chapifa.bean.upDateUserDataModel;

public  interface UserDataView extends BaseView {
    void onUserDataUpdated(BaseResponse<upDateUserDataModel> bean);
    void onUserDataLoaded(MeUserDataModel data);
    /**
     * Same signature as HomeView.onHomeLoaded, so a class implementing both needs just one method.
     */
    void onHomeLoaded(HomeModel data);
    void onUserShopDataLoaded(UserShopDataModel data);
    void onSettingLoaded(SettingModel data);

}

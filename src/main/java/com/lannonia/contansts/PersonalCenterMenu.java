/*
 * Builds the menu data for the personal-center screen from fixed id groups. Each id is the key
 * into titleMap and iconMap. getMenuGroups turns every group into a list of item maps, and the
 * lists come back in the order the groups are declared. parseQuanminFeatures builds items the same
 * way from a JSON array, and saveMenuConfig writes a raw config string to the injected preferences
 * store. Failures in each method are caught and printed, so callers get an empty or partly filled
 * result instead of an exception.
 */
package com.lannonia.contansts;

import android.content.Context;

import com.google.inject.Inject;
import com.lannonia.R;
import com.lannonia.model.UserCenterConfigBean;
import com.lannonia.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lannonia.util.cache.RWSharedPreferences;

/*
用户中心菜单管理
 */
public class PersonalCenterMenu {

    //个人中心item的唯一id
    public final String personalInformation="personalInformation",personalRecord="personalRecord",vipSystem="vipSystem";
    /**
     * Each id string serves three purposes: it is a key into titleMap and iconMap, and it is the
     * value stored under "personalCenterJump" that identifies the tapped item.
     */
    public final String cashBuyRecording="cashBuyRecording",zhuiHaoRecording="zhuiHaoRecording",cashAccountDetails="cashAccountDetails",bonusIncrease="bonusIncrease";
    public final String goldBuyRecording="goldBuyRecording",goldZhuiHaoRecording="goldZhuiHaoRecording",goldAccountDetails="goldAccountDetails",goldExchange="goldExchange";
    public final String quanminFeatures0="quanminFeatures0";
    public final String serviceHotline="serviceHotline",onlineService="onlineService",helpCenter="helpCenter";

    /**
     * The injected fields are set by the injector after construction, so they are null if the
     * class is created with plain new.
     */
    @Inject
    private Context context;
    @Inject
    private RWSharedPreferences shellRW;

    //存放唯一ID的数组
    private String[] personalGroup=new String[]{personalInformation,personalRecord,vipSystem};
    /**
     * The order of ids inside each array is the order of the items within that group.
     */
    private String[] cashGroup=new String[]{cashBuyRecording,zhuiHaoRecording,cashAccountDetails,bonusIncrease};
    private String[] goldGroup=new String[]{goldBuyRecording,goldZhuiHaoRecording,goldAccountDetails,goldExchange};
    private String[] quanminGroup=new String[]{quanminFeatures0};
    private String[] serviceGroup=new String[]{serviceHotline,onlineService,helpCenter};
    /**个人中心界面的数据结构*/
    private String[][] menuGroups=new String[][]{personalGroup,cashGroup,goldGroup,quanminGroup,serviceGroup};

    //每个item对应的标题
    public HashMap<String, String> titleMap = new HashMap<String, String>(){{
        // No title or icon entry exists for quanminFeatures0, so the built-in item for it carries
        // null for both and gets its display data from parseQuanminFeatures instead.
        put(personalInformation, "个人信息");
        put(personalRecord, "个人记录");
        put(vipSystem, "VIP系统");
        put(cashBuyRecording, "现金购买记录");
        put(zhuiHaoRecording, "我的追号记录");
        put(cashAccountDetails, "现金账户明细");
        put(bonusIncrease, "奖金食量");
        put(goldBuyRecording, "金币购买记录");
        put(goldZhuiHaoRecording, "金币追号记录");
        put(goldAccountDetails, "金币账户明细");
        put(goldExchange, "金币提款");
        put(serviceHotline, "服务热线");
        put(helpCenter, "新手指南");
        put(onlineService, "在线客服");
    }};

    //每个item对应的icon
    public HashMap<String, Integer> iconMap = new HashMap<String, Integer>(){{
        put(personalInformation, R.drawable.personal_icon_information);
        put(personalRecord,R.drawable.personal_icon_personal_record);
        put(vipSystem,R.drawable.personal_icon_vip);
        put(cashBuyRecording,R.drawable.personal_icon_xianjin_buy);
        put(zhuiHaoRecording,R.drawable.personal_icon_zhuihao_xianjin);
        put(cashAccountDetails,R.drawable.personal_icon_xianjin_detailed);
        put(bonusIncrease,R.drawable.personal_icon_xianjintizhi);
        put(goldBuyRecording,R.drawable.personal_icon_jinbi_buy);
        put(goldZhuiHaoRecording,R.drawable.personal_icon_zhuihao_jinbi);
        put(goldAccountDetails,R.drawable.personal_icon_jinbi_detailed);
        put(goldExchange,R.drawable.personal_icon_jinbi_tikuan);
        put(serviceHotline,R.drawable.personal_icon_service_phone);
        put(helpCenter,R.drawable.personal_icon_beginner_guide);
        put(onlineService,R.drawable.personal_icon_onlineservice);
    }};


    /**
     * The item map uses three fixed keys that the screen reads back: title, icon resource id, and
     * the id itself as the jump key. A key missing from either map stores null under that field.
     */
    private Map<String,Object> buildItem(String key){
        Map<String,Object> item=new HashMap<String, Object>();
        item.put("personalCenterTitle",titleMap.get(key));
        item.put("personalCenterIcon",iconMap.get(key));
        item.put("personalCenterJump",key);
        return item;
    }

    /**
     * 加载个人中心的菜单配置
     */
    public ArrayList<List<Map<String, Object>>> getMenuGroups() {
        // The outer list holds one inner list per entry of menuGroups, in the same order, so the
        // five groups always give five inner lists.
        ArrayList<List<Map<String, Object>>> list=new ArrayList<List<Map<String,Object>>>();
        try{
            //生成个人中心相应的数据结构
            for (int i=0;i<menuGroups.length;i++){
                String[] menuGroup=menuGroups[i];
                List<Map<String,Object>> arrayList=new ArrayList<Map<String, Object>>();
                for(int j=0;j<menuGroup.length;j++){
                    // The HashMap created here is replaced at once by the map that buildItem
                    // returns.
                    Map<String,Object> item=new HashMap<String, Object>();
                    item=buildItem(menuGroup[j]);
                    arrayList.add(item);
                }
                list.add(arrayList);
            }
        }catch (Exception e){
            // An exception stops the loops, and the method returns whatever groups were completed
            // before it.
            e.printStackTrace();
        }
        return list;
    }

    /*
    保存菜单配置
     */
    public void saveMenuConfig(String menuConfig) {
        try{
            // The string is stored as given under the addInfo file and personalCenterConfig key,
            // replacing any earlier value; a write failure is only printed.
            shellRW.putString(AppConstants.addInfo, AppConstants.personalCenterConfig, menuConfig);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 解析全民特色服务数据
     */
    public List<Map<String, Object>> parseQuanminFeatures(String quanminFeatures) {
        List<Map<String, Object>> menuItems= new ArrayList<Map<String, Object>>();
        try{
            // If the parse throws or returns null, the catch below leaves menuItems empty or
            // partly filled.
            List<UserCenterConfigBean> list= JsonUtils.parseArray(quanminFeatures, UserCenterConfigBean.class);
            for (int i=0;i<list.size();i++){
                UserCenterConfigBean bean=list.get(i);
                Map<String,Object> item=new HashMap<String, Object>();
                // The jump id comes from the list position and not from the bean, so the first
                // entry gets "quanminFeatures0", which matches the built-in quanminFeatures0 id.
                item.put("personalCenterJump","quanminFeatures"+i);
                item.put("personalCenterTitle",bean.getName());
                item.put("personalCenterImageUrl",bean.getImage());
                item.put("personalCenterLink",bean.getLoginLink());
                menuItems.add(item);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return menuItems;
    }
}

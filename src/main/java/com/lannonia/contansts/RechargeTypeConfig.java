/*
 * Manages the list of recharge payment methods. Fixed maps supply names, icons and descriptions
 * for known method ids. loadPayTypes reads a cached JSON reply from the injected preferences store
 * and builds one list of PayTypeBean per entry in otherPayTypes. buildDefaultPayTypes builds a
 * fixed fallback list from payGroups and the maps, and savePayTypes writes a new non-empty JSON
 * string to the same cache key that loadPayTypes reads.
 */
package com.lannonia.contansts;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.inject.Inject;
import com.lannonia.R;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.recharge.PayTypeBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import com.lannonia.util.cache.RWSharedPreferences;

/**
 * 充值支付类型的管理
 */
public class RechargeTypeConfig {

    //默认的几种支付类型的标志
    public final String alipaySecurity="alipaySecurity",upmp="upmp",spay="spay",nowPay="nowPay",wechatPayPlus="wechatPayPlus",alipayPlus="alipayPlus",qqPayPlus="qqPayPlus";
    /**
     * Each id constant is used as a map key, as a rechargeType on a bean, and, in allPayTypes, as
     * one element of a comma-joined list.
     */
    public final String ucfPay="ucfPay",ucfQuickPay="ucfQuickPay",yeePay="yeePay";
    public final String alipayTransfer="alipayTransfer",bankcardTransfer="bankcardTransfer";
    public final String payeco="payeco";
    public final String llPay="llPay";
    public final String jdSdkPay="jdSdkPay";
    public final String ecoQuickPay="ecoQuickPay";

    /*可一次设置的多类支付方式*/
    public final String fasterPay="fasterPay",commonPay="commonPay",morePay="morePay";

    /**
     * Each of these arrays becomes one inner list in buildDefaultPayTypes, so the defaults are
     * three groups of one method each.
     */
    private String[] ecoGroup=new String[]{ecoQuickPay};
    private String[] yeeGroup=new String[]{yeePay};
    private String[] qqGroup=new String[]{qqPayPlus};
    private String[][] payGroups=new String[][]{ecoGroup,yeeGroup,qqGroup};
    /**
     * This order sets the order of the groups that loadPayTypes returns: fasterPay, then
     * commonPay, then morePay.
     */
    public String[] otherPayTypes=new String[]{fasterPay,commonPay,morePay};

    /*
    动态支付类型
    */
    public static final String dynamicZhongXinPay="dynamicZhongXinPay",dynamicWechatPay="dynamicWechatPay",dynamicH5WechatPay="dynamicH5WechatPay";
    public static final String alipayWapNowPay="alipayWapNowPay";
    public static final String qqPayZhongXinPay="qqPayZhongXinPay";
    /**
     * The ids are joined with commas and no spaces, so a caller that splits on "," gets exactly
     * the three ids.
     */
    public final String dynamicPayTypes = dynamicWechatPay + "," + dynamicZhongXinPay + ","+dynamicH5WechatPay;
    public final String alipayWapType = alipayWapNowPay;
    public final String qqPayZhongXinType = qqPayZhongXinPay;
    /**
     * The joined list has fourteen ids; ucfQuickPay and yeePay are defined above but are not part
     * of it.
     */
    public final String allPayTypes=alipaySecurity+","+upmp+","+spay+","+nowPay+","+wechatPayPlus
            +","+ucfPay+","+alipayTransfer+","+bankcardTransfer+","+payeco+","+llPay+","+jdSdkPay+","+alipayPlus+","+ecoQuickPay+","+qqPayPlus;

    @Inject
    private Context context;

    @Inject
    private RWSharedPreferences shellRW;

    /**充值入口主要使用的类型*/
    public HashMap<String, String> chargeNames = new HashMap<String, String>(){{
        // Only five ids have a charge name. In the defaults, ecoQuickPay and qqPayPlus therefore
        // get a null name and only yeePay gets one.
        put(alipayTransfer, "线下支付宝转账");
        put(bankcardTransfer, "网银转账");
        put(yeePay, "易宝移动支付");
        put(payeco, "易联支付");
        put(ucfQuickPay, "联动快捷支付");
    }};

    /**
     * An id with no entry here gets a null default icon on its bean.
     */
    private HashMap<String,Integer> defaultIcons = new HashMap<String,Integer>(){{
        put(ecoQuickPay, R.drawable.recharge_icon_paynow);
        put(fasterPay, R.drawable.recharge_icon_paynow);
        put(qqPayPlus, R.drawable.recharge_icon_qqpay);
        put(qqPayZhongXinPay,R.drawable.qq_zhongxin);
        put(alipayTransfer, R.drawable.recharge_icon_proposal);
        put(bankcardTransfer, R.drawable.recharge_icon_proposal);
        put(yeePay, R.drawable.recharge_icon_yeepay);
        put(payeco, R.drawable.recharge_icon_yee);
        put(ucfPay, R.drawable.recharge_icon_yee);
        put(ucfQuickPay, R.drawable.recharge_icon_yee);
        put(nowPay, R.drawable.paynow);
        put(spay, R.drawable.spay);
        put(alipaySecurity, R.drawable.spay);
        put(upmp, R.drawable.upay);
        put(wechatPayPlus, R.drawable.wechat);
        put(dynamicWechatPay, R.drawable.recharge_icon_wechat_h5);
        put(dynamicZhongXinPay, R.drawable.zhongxin_bank);
        put(dynamicH5WechatPay,R.drawable.recharge_icon_wechat_h5);
        put(alipayWapNowPay, R.drawable.recharge_icon_alipay);
        put(llPay, R.drawable.recharge_icon_lianlian);
        put(jdSdkPay, R.drawable.recharge_icon_jdpay);
    }};

    /**几种支付通道的描述*/
    public HashMap<String,String> descriptions = new HashMap<String, String>(){{
        put(ecoQuickPay,"购买彩种");
        put(fasterPay,"购买彩种");
        put(qqPayPlus,"app快速充值通道");
        put(qqPayZhongXinPay,"即时入账通道");
        put(alipayTransfer,"无收款限额");
        put(bankcardTransfer,"无收款限额");
        put(payeco,"适用于各种银行卡，可免费提升每日收款限额");
        put(ucfPay,"老用户充值专用通道");
        put(ucfQuickPay,"快速到账");
        put(wechatPayPlus, "最受欢迎的付款方式");
        put(alipayPlus,"快速到账");
        put(dynamicZhongXinPay,"支持中信^.^");
        put(alipayWapNowPay,"支持手机支付宝客户端^.^");
        put(llPay,"给力支付，快速到账");
        put(jdSdkPay,"快速到账");
    }};

    /**
     * 从缓存加载充值方式
     */
    public ArrayList<List<PayTypeBean>> loadPayTypes(){
        ArrayList<List<PayTypeBean>> list=new ArrayList<List<PayTypeBean>>();

        // An empty default means that when nothing has been saved, the method skips parsing and
        // returns an empty list.
        String payTypesJson=shellRW.getString(AppConstants.rechargeCachedFile, AppConstants.rechargeTypeSetting, "");
        if(!TextUtils.isEmpty(payTypesJson)){//设置过充值方式
            ReturnBean returnBean = JsonUtils.parseObject(payTypesJson, ReturnBean.class);
            // Only a reply whose error code is "0000" is used; any other code, or JSON that cannot
            // be parsed, gives an empty list.
            if (returnBean != null && "0000".equals(returnBean.getErrorCode())) {
                try{
                    int count = 0;
                    //解析不同类型的支付方式
                    for (int i=0;i<otherPayTypes.length;i++){

                        //解析生成每一组的数据
                        List<PayTypeBean> arrayList=new ArrayList<PayTypeBean>();
                        // The cached result is searched for the group name, and a group that is
                        // absent gives an empty string here.
                        String payItemJson = JsonUtils.getValue(otherPayTypes[i], returnBean.getResult());
                        if(!TextUtils.isEmpty(payItemJson)){
                            // count records how many groups were present, even if a present
                            // group's array turns out to have no items.
                            count++;
                            JSONArray itemArray = JSONObject.parseArray(payItemJson);
                            for(int j=0;j<itemArray.size();j++){
                                JSONObject jsonObject = itemArray.getJSONObject(j);
                                // Each array element is an object whose keys are method ids. Every
                                // key becomes one bean, whose body is parsed from that key's value
                                // and whose rechargeType is set to the key.
                                Set<String> keys = jsonObject.keySet();
                                for (String key : keys) {
                                    PayTypeBean bean= JsonUtils.parseObject(jsonObject.getString(key), PayTypeBean.class);
                                    bean.setRechargeType(key);
                                    arrayList.add(bean);
                                }
                            }
                        }
                        // Empty groups are still added, so inner list i always matches
                        // otherPayTypes[i]. For example, a result holding only fasterPay with one
                        // ecoQuickPay object gives [[ecoQuickPay bean], [], []].
                        list.add(arrayList);
                    }
                    // When none of the three groups was present, the three empty lists are dropped
                    // and an empty outer list is returned.
                    if(count == 0){//没有任何一组支付方式时返回空列表
                        list = new ArrayList<List<PayTypeBean>>();
                    }
                }catch (Exception e){
                    // On an exception the groups added so far are returned, so the list can be
                    // shorter than three.
                    e.printStackTrace();
                }
            }
        }

        return list;
    }

    /**
     * 生成默认的数据结构
     */
    public ArrayList<List<PayTypeBean>> buildDefaultPayTypes(){
        ArrayList<List<PayTypeBean>> list=new ArrayList<List<PayTypeBean>>();
        try{
            // The defaults do not depend on the cache and come out the same on every call.
            for (int i=0;i<payGroups.length;i++){
                String[] payGroup=payGroups[i];
                List<PayTypeBean> arrayList=new ArrayList<PayTypeBean>();
                for(int j=0;j<payGroup.length;j++){
                    String key=payGroup[j];
                    PayTypeBean bean=new PayTypeBean();
                    bean.setRechargeType(key);
                    bean.setChargeName(chargeNames.get(key));
                    bean.setDefaultIcon(defaultIcons.get(key));
                    bean.setDescription(descriptions.get(key));
                    // yeePay is the only default given type "2"; every other default gets an empty
                    // type.
                    if(yeePay.equals(key)){//易宝支付的类型标记为2
                        bean.setType("2");
                    }else{
                        bean.setType("");
                    }
                    // Only ecoQuickPay gets marketing icon type "1"; the other defaults leave that
                    // field unset.
                    if(ecoQuickPay.equals(key)){//易联快捷支付显示营销图标
                        bean.setMarketingIconType("1");
                    }
                    // Every default bean has its name-check flag set to "0".
                    bean.setIsNameCheck("0");

                    arrayList.add(bean);
                }
                list.add(arrayList);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 存储更改充值方式后的充值方式json数据结构
     */
    public void savePayTypes(String payTypesJson){
        try {
            try {
                // A null or empty string is not written, so the cached value from before stays in
                // place.
                if(StringUtil.isNotEmpty(payTypesJson)){
                    shellRW.putString(AppConstants.rechargeCachedFile, AppConstants.rechargeTypeSetting, payTypesJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            throw e;
        }
    }
}

/*
 * Builds a panel of chain-bet buttons for a list of matches and keeps the bet count and prize
 * estimate in step with what is selected. There are two blocks: free buttons, where button id i
 * stands for a chain of i+2 matches and several can be on at once, and combination buttons, each
 * named by a radioTextIds string. init stores the matches, adapter, output views and mode flags
 * and counts the selected matches. createView then builds the free block before the combo block,
 * because createButton reads freeButtons.length. Clicks change the shared totals (betCount,
 * minPrizeSum, maxPrizeSum, prizeText), and refreshSummary writes them to the views.
 */
package com.lannonia.component;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lannonia.adapter.JcAgainstAdapter;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.DensityUtils;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.lottery.JcMatchUtils;
import com.lannonia.util.lottery.LotteryPrizeCalc;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 竞彩足彩共用的自由过关/混合过关组合选号面板。
 */
public class JcGuoguanPanel {

    Context context;

    /**
     * 屏幕宽度
     */
    private int screenWidth = 0;

    /**
     * 计算按钮与按钮之间的空隙
     */
    private int gap = 0;
    /**
     * 每个按钮的宽度
     */
    private int buttonWidth = 0;
    /**
     * 每个按钮的高度
     */
    private int buttonHeight = 0;
    /**
     * 文字在按钮中的y轴偏移量
     */
    private int textY;
    /**
     * 每一行最多放多少个按钮
     */
    private final int rowSize = 3;
    /**
     * 自由过关按钮上的文字
     */
    private int[] checkTextIds = {R.string.jc_touzhu_check1,
            R.string.jc_touzhu_check2, R.string.jc_touzhu_check3,
            R.string.jc_touzhu_check4, R.string.jc_touzhu_check5,
            R.string.jc_touzhu_check6, R.string.jc_touzhu_check7};
    /**
     * 文字按钮的背景
     */
    private int[] btnBgIds = {R.drawable.common_btn_normal,
            R.drawable.common_btn_click};
    /**
     * 每个按钮文字的颜色
     */
    private int[] textColors = new int[2];
    /**
     * 过关按钮上的文字
     */
    private int[] radioTextIds = {R.string.jc_touzhu_radio3_3,
            R.string.jc_touzhu_radio3_4, R.string.jc_touzhu_radio4_4,
            R.string.jc_touzhu_radio4_5, R.string.jc_touzhu_radio4_6,
            R.string.jc_touzhu_radio4_11, R.string.jc_touzhu_radio5_5,
            R.string.jc_touzhu_radio5_6, R.string.jc_touzhu_radio5_10,
            R.string.jc_touzhu_radio5_16, R.string.jc_touzhu_radio5_20,
            R.string.jc_touzhu_radio5_26, R.string.jc_touzhu_radio6_6,
            R.string.jc_touzhu_radio6_7, R.string.jc_touzhu_radio6_15,
            R.string.jc_touzhu_radio6_20, R.string.jc_touzhu_radio6_22,
            R.string.jc_touzhu_radio6_35, R.string.jc_touzhu_radio6_42,
            R.string.jc_touzhu_radio6_50, R.string.jc_touzhu_radio6_57,
            R.string.jc_touzhu_radio7_7, R.string.jc_touzhu_radio7_8,
            R.string.jc_touzhu_radio7_21, R.string.jc_touzhu_radio7_35,
            R.string.jc_touzhu_radio7_120, R.string.jc_touzhu_radio8_8,
            R.string.jc_touzhu_radio8_9, R.string.jc_touzhu_radio8_28,
            R.string.jc_touzhu_radio8_56, R.string.jc_touzhu_radio8_70,
            R.string.jc_touzhu_radio8_247};

    /**
     * 所有的自由过关按钮
     */
    MyButton freeButtons[];
    public List<RadioButton> radioButtons = new ArrayList<RadioButton>();
    /**
     * 所有的组合过关按钮
     */
    MyButton comboButtons[];
    TextView messageText;// 提示语
    /**
     * Both message arrays are indexed by button id, so the id of a free or combo button must stay
     * within the array loaded in init for that block.
     */
    String mixMessages[];
    private String freeMessages[];

    TextView comboTitleText;

    /**
     * 最大的串过关数
     */
    private int maxCount = 8;
    /**
     * 选中赛事的场次
     */
    private int selectedMatchCount = 0;

    MyButton buttonCache[] = new MyButton[7];

    /**
     * True while the free buttons drive the totals and the getters. selectComboButton sets it to
     * false, and a free click or restoreSelections sets it back to true.
     */
    boolean freeMode = true;

    private List<JCAgainstDataBean> matches;
    private JcAgainstAdapter adapter;
    private String currencyUnit = "元";
    private boolean fixedPrizeMode = false;
    /**
     * Stays true until the user clicks any non-default free button or clicks the pre-selected
     * default once. While it is true, a click on the default button wipes the totals instead of
     * subtracting them.
     */
    private boolean defaultAvailable = true;
    private TextView detailText;
    private TextView summaryText;
    private TextView multipleText;

    /**
     * Parallel lists with one entry per match that has at least one selection: the number of
     * selections as a string, and whether that match is marked dan. They are rebuilt together by
     * collectMatchState, and every pricing and bet-count helper receives both.
     */
    private List<String> selectedCounts = new ArrayList<String>();
    private List<Boolean> danFlags = new ArrayList<Boolean>();
    /**
     * Zero means no combination is active. Otherwise it is the number of matches in the chosen
     * combination, set by applyPlayNameCount, for example 5 for any of the radio5_* buttons.
     */
    int chainSize = 0;
    int lastClickedId = -1;
    /**
     * 存储自由过关选中的id
     */
    Map<Integer, Boolean> selectedIds = new ConcurrentHashMap<Integer, Boolean>();
    /**
     * 是否默认选中最后一个自由过关按钮
     */
    private boolean defaultSelectEnabled = true;
    /**
     * Comes from the isDan argument of init. When it is true, init skips the initial applyTotals
     * and createButton pre-selects nothing. It also gates the reselection logic in
     * restoreSelections and restoreComboSelection, which runs only when it is true and
     * fixedPrizeMode is false.
     */
    boolean isDanEnabled = false;
    /**
     * When set, the next free-button click that reaches updateTotals first zeroes the totals and
     * then clears this flag.
     */
    boolean pendingReset = false;
    /**
     * Holds the ids of the free buttons created in the current build. fillFreeButtons clears it
     * and addButtonRow fills it, and restoreSelections uses it to drop stored ids that no longer
     * have a button.
     */
    private Map<Integer, Boolean> matchStateMap = new HashMap<Integer, Boolean>();
    /**
     * 玩法编号
     */
    private String playCode = "";
    private boolean htmlSummary = true;

    /**
     * 初始化预测面板
     *
     * @param context
     * @param matches
     */
    public void init(Context context, List<JCAgainstDataBean> matches,
                     int maxCount, String playCode, boolean htmlSummary,
                     JcAgainstAdapter adapter, TextView summaryText, TextView detailText,
                     TextView multipleText, boolean fixedPrizeMode, boolean isDan) {
        // The fields are assigned first because computeButtonSizes needs context and initState
        // needs matches. The colors and message arrays are loaded last, yet createView reads them,
        // so init must run before createView. Any exception is printed and leaves the panel partly
        // set up.
        try {
            this.context = context;
            this.maxCount = maxCount;
            this.playCode = playCode;
            this.htmlSummary = htmlSummary;
            this.matches = matches;
            this.adapter = adapter;

            this.detailText = detailText;
            this.summaryText = summaryText;
            this.multipleText = multipleText;

            this.fixedPrizeMode = fixedPrizeMode;
            this.isDanEnabled = isDan;

            defaultSelectEnabled = true;
            pendingReset = false;
            defaultAvailable = true;
            computeButtonSizes();
            initState();
            // Outside dan mode the initial totals are priced for the chain over the selected
            // matches, capped at maxCount, matching the default button that createButton pre-selects.
            if (!isDan) {

                applyTotals(Math.min(selectedMatchCount, maxCount));
            }
            textColors[0] = context.getResources().getColor(
                    R.color.optimization_order_detail_textcolor);
            textColors[1] = context.getResources().getColor(
                    R.color.popwindow_filter_text_color);
            freeMessages = context.getResources().getStringArray(
                    R.array.zq_free_guoguan_select_message_show);
            mixMessages = context.getResources().getStringArray(
                    R.array.zq_hunhe_guoguan_select_message_show);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置最大的串过关数量
     *
     * @param maxCount
     */
    public void setMaxCount(int maxCount) {

        // Only changes the cap for later builds and pricing. Buttons that already exist keep the
        // count they were built with.
        this.maxCount = maxCount;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    private void computeButtonSizes() {
        // The width leaves 35dp for two 5dp gaps and the outer space, then splits the rest among
        // three buttons. For example, on a 1080px screen where 35dp is 105px, each button is
        // (1080-105)/3 = 325px wide.
        screenWidth = DensityUtils.getScreenWidth(context);
        gap = DensityUtils.dipToPx(5f, context);
        buttonWidth = (screenWidth - DensityUtils.dipToPx(35f, context)) / 3;
        buttonHeight = DensityUtils.dipToPx(42f, context);
        textY = DensityUtils.dipToPx(25f, context);
    }

    /**
     * 注意：自由过关和组合过关是在一个布局当中的
     * 创建自由过关的视图和组合过关的视图
     *
     */
    public View createView() {
        View freeView = null;
        try {
            // Returns null if inflating or filling the layout throws, so callers must be ready for
            // a null view.
            freeView = inflateLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return freeView;
    }

    /**
     * 加载过关布局并填充按钮
     */
    private View inflateLayout() {
        LinearLayout freeAndMixView = null;
        LinearLayout freeLinearLayout = null;
        // 自由过关
        LinearLayout mixLinearLayout = null;
        // 组合过关
        freeAndMixView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.buy_jc_myolder_guoguan_layout, null);
        freeAndMixView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        freeLinearLayout = (LinearLayout) freeAndMixView
                .findViewById(R.id.buy_jc_older_ziyouguoguan_layout);
        mixLinearLayout = (LinearLayout) freeAndMixView
                .findViewById(R.id.buy_jc_older_zuheguoguan_layout);
        comboTitleText = (TextView) freeAndMixView
                .findViewById(R.id.jczqzuheguoguan);
        messageText = (TextView) freeAndMixView
                .findViewById(R.id.jczqGuoGuanMessage);

        // In fixed-prize mode a single match is enough to build the buttons; otherwise at least
        // two are needed. With fewer, the layout comes back with both button blocks empty and
        // freeButtons/comboButtons left as they were.
        if (fixedPrizeMode && selectedMatchCount > 0) {
            fillFreeButtons(freeLinearLayout, selectedMatchCount);
            fillComboButtons(mixLinearLayout, selectedMatchCount);
        } else if (selectedMatchCount > 1) {
            fillFreeButtons(freeLinearLayout, selectedMatchCount);
            fillComboButtons(mixLinearLayout, selectedMatchCount);
        }
        return freeAndMixView;
    }

    /**
     * 创建自由过关的单关或者其他的按钮
     *
     * @param linearLayout
     * @param selectedCount
     */
    private void fillFreeButtons(LinearLayout linearLayout, int selectedCount) {
        // The cap of maxCount sets how many free buttons exist. For example, 5 selected matches
        // with maxCount 8 gives buttonCount 5 and freeCount 4, which means ids 0..3 for chains of
        // 2..5. The dan count sets endIndex, below which buttons are disabled.
        int buttonCount = selectedCount > maxCount ? maxCount : selectedCount;
        int freeCount = getMinChoiceCount(buttonCount, false);
        int endSum = adapter.countDan();// 胆的数量
        int endIndex = getButtonIndex(endSum, false);
        freeButtons = new MyButton[freeCount];
        int r = freeCount % rowSize;
        matchStateMap.clear();
        // Full rows of three come first, then one row with the remainder. For example, freeCount 7
        // gives rows holding indexes 0-2, 3-5 and then 6. With fewer than three buttons, one short
        // row is built; with zero buttons, one empty row.
        if (freeCount >= rowSize) {// 三个或者三个以上
            int size = freeCount / rowSize;
            for (int i = 0; i < size; i++) {
                addButtonRow(linearLayout, rowSize, i, freeButtons, rowSize,
                        endIndex);
            }
            if (r > 0) {
                addButtonRow(linearLayout, r, size, freeButtons, rowSize,
                        endIndex);
            }
        } else {
            addButtonRow(linearLayout, freeCount, 0, freeButtons, rowSize,
                    endIndex);
        }

        // Must run after the rows are built, because it checks stored ids against matchStateMap,
        // which addButtonRow has just filled.
        restoreSelections();

        // When at least one dan is set and the selected matches do not exceed maxCount, the last
        // free button (the chain over every selected match) is disabled. For example, with 5
        // matches and 1 dan, id 3 (chain of 5) is greyed out.
        if (freeButtons.length > 0 && !isLimitExceeded(selectedCount, endSum)) {
            freeButtons[freeButtons.length - 1].setEnable(
                    context.getResources().getColor(
                            R.color.common_edit_text_gray_color),
                    R.drawable.common_btn_unclick);
        }
    }

    private void restoreSelections() {
        try {
            // A special play always drops any combination state first. If any match is a dan,
            // nothing is restored. Otherwise, and only when no combination is active, stored free
            // ids are reselected in dan mode, and the panel returns to free mode.
            if (isSpecialPlay()) {
                resetChainState();
            }

            for (JCAgainstDataBean m : matches) {
                if (m != null && m.isDan()) {
                    //胆 不处理
                    return;
                }
            }
            if (chainSize == 0) {
                if (!fixedPrizeMode && isDanEnabled) {
                    // Ids missing from matchStateMap are removed, and if that empties the map the
                    // last button is selected instead. For example, a stored id 5 (chain of 7)
                    // with only 4 matches, that is ids 0..2, is dropped and id 2 is selected.
                    // Removing keys during this iteration does not throw, because the map is a
                    // ConcurrentHashMap.
                    if (selectedIds != null && selectedIds.size() > 0) {
                        for (int btnId :
                                selectedIds.keySet()) {
                            if (!matchStateMap.containsKey(btnId)) {
                                selectedIds.remove(btnId);
                                if (selectedIds.size() == 0) {
                                    selectButtonById(freeButtons.length - 1);
                                }
                            } else {
                                selectButtonById(btnId);
                            }
                        }
                    } else {
                        selectButtonById(freeButtons.length - 1);
                    }

                }
                freeMode = true;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void clearSelection() {
        // Forgets the stored free ids and the active combination and zeroes every total, but does
        // not touch button states or the views.
        if (selectedIds != null) {
            selectedIds.clear();
        }
        resetChainState();
        minPrizeSum = 0d;
        maxPrizeSum = 0d;
        prizeText = "";
        betCount = 0;
    }

    private void selectButtonById(int buttonId) {
        try {
            // Every button whose id matches is switched on, and its chain is added to the totals
            // through updateTotals. A buttonId that matches nothing, such as -1 when freeButtons
            // is empty, changes nothing.
            for (MyButton btn : freeButtons) {
                if (btn != null && btn.getId() == buttonId) {
                    btn.setOnClick(true);
                    btn.switchBg();
                    updateTotals(btn);
                    messageText.setText(freeMessages[btn.getId()]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 还原组合选中
     */
    private void restoreComboSelection() {
        try {
            boolean isExists = false;
            // When fewer than 3 matches may be chained, no combination can apply. In that case an
            // active combination is dropped, the totals are zeroed, and the free selection is
            // restored instead.
            if (maxCount < 3 && chainSize != 0) {
                resetChainState();
                minPrizeSum = 0;
                maxPrizeSum = 0;
                prizeText = "";
                betCount = 0;
                restoreSelections();
            } else {
                if (!fixedPrizeMode && isDanEnabled) {
                    // A combination larger than the current cap falls back to the last combo
                    // button and forgets the last clicked id.
                    if (chainSize != 0 && maxCount < chainSize) {
                        if (comboButtons != null && comboButtons.length > 0) {
                            MyButton clickButton = comboButtons[comboButtons.length - 1];
                            lastClickedId = -1;
                            selectComboButton(clickButton);
                        }
                    } else if (chainSize != 0 && comboButtons != null && comboButtons.length > 0) {
                        // Reselects the combo button whose id equals lastClickedId. If none
                        // matches, the last combo button is chosen and lastClickedId is reset to
                        // -1.
                        for (MyButton btn : comboButtons) {
                            if (btn == null) {
                                continue;
                            }
                            if (btn.getId() != lastClickedId) {
                                continue;
                            }
                            isExists = true;
                            selectComboButton(btn);
                            return;
                        }
                        //未匹配
                        if (!isExists) {
                            MyButton btn = comboButtons[comboButtons.length - 1];
                            selectComboButton(btn);
                            lastClickedId = -1;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectComboButton(MyButton clickButton) {
        // The state is set and the background redrawn before applySingleSelection prices the
        // button's text. freeMode is turned off afterwards, so the getters switch to the combo
        // buttons.
        clickButton.setOnClick(true);
        clickButton.switchBg();
        applySingleSelection(clickButton);
        freeMode = false;
        messageText.setText(mixMessages[clickButton.getId()]);
    }

    final void resetChainState() {
        // Chain size 0 is what createButton and restoreSelections read as having no combination
        // active.
        chainSize = 0;
        lastClickedId = -1;
    }

    /**
     * 每一行是一个LinearLayout布局，放一个LinearLayout布局到linera当中
     *
     * @param index   一行放几个按钮
     * @param count   第几行
     * @param buttons 存放创建的按钮
     * @param rowSize 每一行最多放多少个按钮
     * @param endSum  小于此索引的按钮不可选
     */
    private LinearLayout addButtonRow(LinearLayout linera, int index,
                                      int count, MyButton buttons[], int rowSize, int endSum) {
        LinearLayout row = new LinearLayout(context);// 行布局
        for (int i = 0; i < index; i++) {// 每一行放这些个按钮，默认3个
            // The overall index doubles as the button id and as the index into checkTextIds. For
            // example, row 1, position 2 gives 1*3+2 = 5.
            int current = count * rowSize + i;
            MyButton btn = createButton(i, current,
                    context.getResources().getString(checkTextIds[current]),
                    true);
            buttons[current] = btn;
            if (current < endSum) {// 此索引之前的按钮不可选择，设置不可选
                btn.setEnable(context.getResources().getColor(
                        R.color.common_edit_text_gray_color), R.drawable.common_btn_unclick);
            }
            row.addView(btn);
            // Records every created id, enabled or not, for the stale-id check in
            // restoreSelections.
            matchStateMap.put(current, true);
        }
        linera.addView(row);

        return linera;
    }

    private void addComboRow(LinearLayout mixLinearLayout, int i, int length, int endIndex, int endSum, int selectedCount) {
        LinearLayout row = new LinearLayout(context);// 行布局
        int index;
        // Buttons whose index is at least the combo count for one fewer match are the options that
        // need every selected match. For example, with 5 matches, getMinChoiceCount(4, true) = 6,
        // so indexes 6..11 are disabled unless isLimitExceeded is true.
        int minCount = getMinChoiceCount(selectedCount - 1, true);
        boolean isLimitExceeded = isLimitExceeded(selectedCount, endSum);
        for (int j = 0; j < length; j++) {// 每一行放这些个按钮，默认3个
            index = i * rowSize + j;
            MyButton button = createButton(j, index,
                    context.getResources().getString(radioTextIds[index]),
                    false);
            comboButtons[index] = button;
            // With any dan between 1 and 9, getButtonIndex returns 32 for combos, so every combo
            // button is disabled here.
            if (index < endIndex) {// 此索引之前的按钮不可选择，设置不可选
                button.setEnable(context.getResources().getColor(
                        R.color.common_edit_text_gray_color), R.drawable.common_btn_unclick);
            } else if (!isLimitExceeded) {
                if (index >= minCount) {
                    button.setEnable(context.getResources().getColor(
                            R.color.common_edit_text_gray_color), R.drawable.common_btn_unclick);
                }
            }

            row.addView(button);
        }

        mixLinearLayout.addView(row);
    }

    /**
     * 填充自由组合过关按钮
     *
     * @param mixLinearLayout
     * @param selectedCount
     */
    public void fillComboButtons(LinearLayout mixLinearLayout, int selectedCount) {
        // For play codes "3011" and "3014", and for "3010" when getPlayTypeFlag is 0, the combo
        // title and block are hidden. The buttons are still built below.
        if ("3011".equals(playCode) || "3014".equals(playCode)) {
            comboTitleText.setVisibility(View.GONE);
            mixLinearLayout.setVisibility(View.GONE);
        } else if ("3010".equals(playCode)) {
            if (PublicMethod.getPlayTypeFlag(matches) == 0) {
                comboTitleText.setVisibility(View.GONE);
                mixLinearLayout.setVisibility(View.GONE);
            }
        }
        // mixCount is the running total of combo options up to buttonCount matches: 2 for 3, 6 for
        // 4, 12 for 5, 21 for 6, 26 for 7, and 32 for 8 or more. Each of these counts is an index
        // into radioTextIds.
        int buttonCount = selectedCount > maxCount ? maxCount : selectedCount;
        int mixCount = getMinChoiceCount(buttonCount, true);
        // 混合过关
        int endSum = adapter.countDan();// 胆的数量
        int endIndex = getButtonIndex(endSum, true);
        comboButtons = new MyButton[mixCount];
        // The row split works as in fillFreeButtons. For example, 12 buttons make four full rows,
        // and 26 make eight full rows plus a row of 2.
        if (mixCount > rowSize) {
            int r = mixCount % rowSize;
            int size = mixCount / rowSize;
            for (int i = 0; i < size; i++) {
                addComboRow(mixLinearLayout, i, rowSize, endIndex, endSum, selectedCount);
            }
            if (r != 0) {// 表示有余数,放余数的行
                addComboRow(mixLinearLayout, size, r, endIndex, endSum, selectedCount);
            }
        } else {
            addComboRow(mixLinearLayout, 0, mixCount, endIndex, endSum,
                    selectedCount);
        }
        // Runs only after comboButtons is fully filled, because it may index its last element.
        restoreComboSelection();
    }

    /**
     * 创建每一个按钮，说明： freeMode ：true：表示自由过关，false：表示组合过关
     *
     * @param length 按钮在行中的位置
     * @param count  按钮的索引，作为按钮id
     * @param text   按钮上的文字
     * @param freeMode
     */
    private MyButton createButton(int length, int count, String text, boolean freeMode) {
        MyButton freeButton = new MyButton(context);
        try {
            // Every button gets a top gap; only the second and later buttons in a row get a left
            // gap, so the first sits at the row's edge.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    buttonWidth, buttonHeight);
            if (length == 0) {
                layoutParams.setMargins(0, gap, 0, 0);
            } else {
                layoutParams.setMargins(gap, gap, 0, 0);
            }
            freeButton.setLayoutParams(layoutParams);
            freeButton.setBtnText(text);
            freeButton.initBg(btnBgIds);
            freeButton.setPaintColorArray(textColors);
            freeButton.setTextY(textY);
            freeButton.setId(count);
            // The default pre-selection of the last free button applies only when no combination
            // is active, dan mode is off and defaultSelectEnabled is still true. It reads
            // freeButtons.length, so freeButtons must be allocated before any button, combo
            // buttons included, is created.
            if (chainSize == 0) {
                if (!isDanEnabled&&count == freeButtons.length - 1 && freeMode) {


                    if (defaultSelectEnabled) {
                        freeButton.setOnClick(true);
                        freeButton.setDefaultBtn(true);
                        messageText.setText(freeMessages[freeButton.getId()]);
                    }
                }
            }

            // Called after the click state may have been set, so a pre-selected button is drawn
            // selected from the start.
            freeButton.switchBg();
            BallButtonClickListener listener = new BallButtonClickListener(this, freeMode, freeButton);
            freeButton.setOnClickListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return freeButton;
    }

    /**
     * 自由过关按钮的点击事件
     *
     * @param freeButton
     */
    void onButtonClick(MyButton freeButton) {
        // onAction flips the button's state. The branch below reads the new state: a selection
        // records every selected id, and a deselection removes the clicked id.
        freeButton.onAction();// 变单关的背景，和文字颜色
        if (freeButton.isOnClick()) {
            messageText.setText(freeMessages[freeButton.getId()]);
            for (MyButton btn : freeButtons) {
                if (btn.isOnClick()) {
                    selectedIds.put(btn.getId(), true);
                }
            }
        } else {
            // After a deselection, the message shows the highest-index free button still selected,
            // or is cleared if none is.
            boolean noneSelected = true;
            for (int i = 0; i < freeButtons.length; i++) {
                if (freeButtons[i].isOnClick()) {
                    messageText.setText(freeMessages[i]);
                    noneSelected = false;
                }
            }
            if (noneSelected) {
                messageText.setText("");
            }

            if (selectedIds.containsKey(freeButton.getId())) {
                selectedIds.remove(freeButton.getId());
            }
        }
        // Any click on a non-default button ends the special handling of the default one.
        if (!freeButton.isDefaultBtn()) {
            defaultAvailable = false;
        }

        // The first click on the pre-selected default turns it off. Its totals came from
        // applyTotals, so they are zeroed rather than subtracted.
        if (freeButton.isDefaultBtn() && defaultAvailable) {
            //保留一个模式选号
            freeButton.setDefaultBtn(false);
            defaultAvailable = false;
            clearTotals();
        } else {
            if (pendingReset) {
                clearTotals();
                pendingReset = false;
            }
            // A free click cancels any combination: enabled combo buttons are switched off, free
            // mode is restored, and the clicked chain is added to or subtracted from the running
            // totals.
            if (comboButtons != null) {
                for (MyButton btn : comboButtons) {
                    deselectButton(btn);
                }
            }
            freeMode = true;
            updateTotals(freeButton);
        }

    }

    public boolean isFreeMode() {
        return freeMode;
    }

    public ArrayList<Integer> getSelectedButtonIds() {
        ArrayList<Integer> result = new ArrayList<Integer>();
        // Ids are returned in index order, and each id i stands for a chain of i+2. freeButtons
        // must already exist, so this needs a prior build.
        for (MyButton btn : freeButtons) {
            if (btn != null && btn.isOnClick()) {
                result.add(btn.getId());
            }
        }
        return result;
    }

    /**
     * 重置指定按钮
     *
     * @param button
     */
    void deselectButton(MyButton button) {
        // Disabled buttons are left as they are, so a greyed-out button keeps whatever state it
        // had.
        if (button.isEnabled()) {
            button.setOnClick(false);
            button.switchBg();
            button.setDefaultBtn(false);
        }
    }

    final void clearTotals() {
        // prizeText is not cleared directly; refreshSummary rebuilds it from the zeroed sums.
        minPrizeSum = 0;
        maxPrizeSum = 0;
        betCount = 0;
        refreshSummary();
    }

    private void updateTotals(MyButton button) {
        // The button id maps to a chain length of id+2: id 1 means chains of 3. On selection, that
        // chain's prize sum and bet count are added; on deselection they are subtracted. This
        // keeps the totals equal to the sum over all selected free buttons.
        int value = button.getId();
        int guocount;
        refreshLotteryData();
        if (button.isOnClick()) {
            if (isSelectable()) {
                guocount = value + 2;
                minPrizeSum += calcTotalPrize(guocount);
                betCount += countBetsFor(guocount);
            } else {
                button.setOnClick(false);
            }
        } else {
            guocount = value + 2;
            minPrizeSum -= calcTotalPrize(guocount);
            betCount -= countBetsFor(guocount);
        }
        // maxPrizeSum is not summed. It is recomputed for the smallest selected chain only, and is
        // 0 when nothing is selected.
        int firstSelected = getFirstSelectedCount();
        if (firstSelected == 0) {
            this.maxPrizeSum = 0;
        } else {
            this.maxPrizeSum = calcPrizeAmount(firstSelected);
        }
        refreshSummary();
    }

    private void applyTotals(int buyCount) {
        // Sets the totals for one chain length without a button. In fixed-prize mode the bet count
        // comes from calcSimpleBetCount over the selection counts instead.
        refreshLotteryData();
        minPrizeSum += calcTotalPrize(buyCount);
        if (fixedPrizeMode) {
            betCount = PublicMethod.calcSimpleBetCount(selectedCounts);
        } else {
            betCount += countBetsFor(buyCount);
        }
        maxPrizeSum = calcPrizeAmount(buyCount);
        refreshSummary();
    }

    private void refreshLotteryData() {
        try {
            // Only for "3011" and special plays does pricing read each match's own prizes, so
            // those prizes are refreshed before use.
            if ("3011".equals(playCode) || isSpecialPlay()) {

                for (int i = 0; i < matches.size(); i++) {
                    JCAgainstDataBean temp = matches.get(i);
                    JcMatchUtils.refreshPrize(temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void applySingleSelection(MyButton button) {
        String tempName;
        // The button text selects the combination: applyPlayNameCount sets betCount and chainSize,
        // then applyPlayNameAmounts replaces both prize sums.
        tempName = button.getBtnText();
        betCount = applyPlayNameCount(tempName);
        if (!isSelectable()) {
            button.setOnClick(false);
        } else {
            applyPlayNameAmounts(tempName);
            refreshSummary();// 刷新显示
        }

    }

    /**
     * 返回当前所有选中的按钮的名字，例如3串3，4串4
     *
     * @return String
     */
    public String getSelectedNames() {
        StringBuffer selectedNames = new StringBuffer();
        try {
            // Texts of the selected buttons in the active block, each followed by one space, so a
            // non-empty result ends with a space.
            if (freeMode) {
                if (freeButtons != null) {
                    for (MyButton btn : freeButtons) {
                        if (btn.isOnClick()) {
                            selectedNames.append(btn.getBtnText()).append(" ");
                        }
                    }
                }
            } else {
                if (comboButtons != null) {
                    for (MyButton btn : comboButtons) {
                        if (btn.isOnClick()) {
                            selectedNames.append(btn.getBtnText()).append(" ");
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedNames.toString();
    }

    /**
     * 是否超过个数限制
     *
     * @param selectCount 选中赛事数
     * @param endSum      胆的个数
     * @return true：超过个数限制 false:未超过个数限制
     */
    public boolean isLimitExceeded(int selectCount, int endSum) {
        // For example, 0 dans gives true; 2 dans with 6 selected and maxCount 8 gives false, so
        // the callers then disable the chain over every selected match.
        return endSum <= 0 || selectCount > maxCount;
    }

    /**
     * 得到的第一个选中的过关数量：例如：3串3，4串4返回3,4
     *
     * @return int
     */
    public int getFirstSelectedCount() {
        // Returns i+2 for the lowest selected index: ids 2 and 4 selected give 4. Returns 0 when
        // nothing is selected.
        int firstTo = 0;
        // 自由过关栏位
        count:
        for (int i = 0; i < freeButtons.length; i++) {
            MyButton button = freeButtons[i];
            if (button.isOnClick()) {
                firstTo = i + 2;
                break count;
            }
        }
        return firstTo;
    }

    private int getMinChoiceCount(int value, boolean isGroup) {
        // For free buttons the result is one less than the number of matches, capped at 7 from 8
        // matches up. For combos it is the cumulative number of combination options. Values 0 and
        // 1 give no buttons in either block.
        switch (value) {
            case 0:
            case 1:
                return 0;
            case 2:
                return isGroup ? 0 : 1;
            case 3:// 如果选中的是3场赛事
                return isGroup ? 2 : 2; // 自由过关按钮数是2个 组合过关按钮数是2个
            case 4:
                return isGroup ? 6 : 3;
            case 5:
                return isGroup ? 12 : 4;
            case 6:
                return isGroup ? 21 : 5;
            case 7:
                return isGroup ? 26 : 6;
            case 8:
                return isGroup ? 32 : 7;
            default:
                return isGroup ? 32 : 7;
        }
    }

    /**
     * 比如选中四场，最高是按4关玩法投的注，前面的按钮就不可选
     *
     * @param endSum  胆的数量
     * @param isGroup 主要判断是自由过关还是组合过关
     * @return 截至索引
     */
    public int getButtonIndex(int endSum, boolean isGroup) {
        // For free buttons with d dans from 2 to 8, the result is d-1, so chains shorter than d+1
        // are disabled; 9 dans give 7. Any dan count from 1 to 9 disables all 32 combo slots. Zero
        // or more than 9 dans gives 0.
        switch (endSum) {
            case 1:
                if (isGroup) {
                    return 32;
                }
                return 0;
            case 2:
                if (!isGroup) {
                    return 1;
                }
                return 32;
            case 3:
                if (!isGroup) {
                    return 2;
                }
                return 32;
            case 4:
                if (!isGroup) {
                    return 3;
                }
                return 32;
            case 5:
                if (!isGroup) {
                    return 4;
                }
                return 32;
            case 6:
                if (!isGroup) {
                    return 5;
                }
                return 32;
            case 7:
                if (!isGroup) {
                    return 6;
                }
                return 32;
            case 8:
            case 9:
                if (!isGroup) {
                    return 7;
                }
                return 32;
        }
        return 0;

    }

    /**
     * 获得当前选中的场次显示字符串
     *
     * @return
     */
    public String getSelectionSummary() {
        // The free block uses adapter.buildContent and the combo block uses adapter.buildContent
        // via buildComboSelectionsAlt.
        return freeMode ? buildFreeSelections() : buildComboSelectionsAlt();
    }

    /**
     * 获取当前按钮选中的索引例如：自由过关 ：24 组合：26
     *
     * @return String
     */
    public String getSelectionCodes() {
        // The opposite pairing from getSelectionSummary: free uses adapter.buildSummary via
        // buildFreeSelectionsAlt, and combos use buildSummary via buildComboSelections.
        return freeMode ? buildFreeSelectionsAlt() : buildComboSelections();
    }

    public void resetAll() {
        // Clears the match tallies and all totals and returns to free mode. Buttons, stored ids
        // and chainSize are not touched.
        clearMatchState();
        minPrizeSum = 0d;
        maxPrizeSum = 0d;
        prizeText = "";
        betCount = 0;
        freeMode = true;
    }

    private void clearMatchState() {
        // betCount and prizeText are left as they are; only the lists, the match count and the two
        // prize sums are reset.
        danFlags.clear();
        selectedCounts.clear();
        selectedMatchCount = 0;
        minPrizeSum = 0;
        maxPrizeSum = 0;
    }

    /**
     * 返回自由过关所有选中的选号，例如单关：周一001<br>
     * 周一002<br>
     * 2串3,3串3
     */
    private String buildFreeSelections() {
        // Each selected button contributes one adapter string, and the pieces are joined by '!'.
        // For example, two selected buttons give "A!B". With nothing selected the result is "".
        StringBuffer stringBuffer = new StringBuffer();
        String result = "";
        try {
            for (int i = 0; i < freeButtons.length; i++) {
                MyButton button = freeButtons[i];
                if (button.isOnClick()) {
                    stringBuffer.append(adapter.buildContent(
                            button.getBtnText(), matches)
                            + "!");
                }
            }
            if (stringBuffer.length() != 0) {
                result = stringBuffer.substring(0, stringBuffer.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 返回自由过关所有选择的选号
     *
     * @return String
     */
    private String buildFreeSelectionsAlt() {
        // Same joining as buildFreeSelections, but each piece comes from adapter.buildSummary.
        StringBuffer stringBuffer = new StringBuffer();
        String result = "";
        try {
            for (int i = 0; i < freeButtons.length; i++) {
                MyButton button = freeButtons[i];
                if (button.isOnClick()) {
                    stringBuffer.append(adapter.buildSummary(
                            button.getBtnText(), matches)
                            + "!");
                }
            }

            if (stringBuffer.length() != 0) {
                result = stringBuffer.substring(0, stringBuffer.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 返回组合过关所有选中的选号
     *
     * @return String
     */
    private String buildComboSelections() {
        // Joins buildSummary strings of the selected combo buttons with '!'. The result is "" when
        // none is selected or when comboButtons is null, in which case the exception is caught.
        String result = "";
        StringBuffer stringBuffer = new StringBuffer();
        try {
            for (int i = 0; i < comboButtons.length; i++) {
                MyButton button = comboButtons[i];
                if (button.isOnClick()) {
                    String selections = adapter.buildSummary(
                            button.getBtnText(), matches);
                    stringBuffer.append(selections + "!");
                }
            }
            if (stringBuffer.length() != 0) {
                result = stringBuffer.substring(0, stringBuffer.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (stringBuffer == null || "".equals(stringBuffer)
                || stringBuffer.length() == 0) {
            return "";
        }
        return result;
    }

    public String getDanSelectionText() {
        StringBuffer stringBuffer = new StringBuffer();
        try {

            // Produces text only once bets exist, using the dan label resource in place of a
            // button text.
            if (betCount > 0) {
                stringBuffer.append(adapter.buildSummary(context.getString(R.string.jc_touzhu_DAN), matches));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    public String getDanSelectionTextPlain() {
        StringBuffer stringBuffer = new StringBuffer();
        try {

            // Same as getDanSelectionText, but built through adapter.buildContent.
            if (betCount > 0) {
                stringBuffer.append(adapter.buildContent(context.getString(R.string.jc_touzhu_DAN), matches));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    /**
     * 返回组合过关所有选择的选号
     *
     * @return String
     */
    private String buildComboSelectionsAlt() {
        // Joins buildContent strings of the selected combo buttons with '!', and returns "" when
        // none is selected.
        String result = "";
        StringBuffer stringBuffer = new StringBuffer();
        try {
            for (int i = 0; i < comboButtons.length; i++) {
                MyButton button = comboButtons[i];
                if (button.isOnClick()) {
                    String selections = adapter.buildContent(
                            button.getBtnText(), matches);
                    stringBuffer.append(selections + "!");
                }
            }
            if (stringBuffer.length() != 0) {
                result = stringBuffer.substring(0, stringBuffer.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (stringBuffer == null || "".equals(stringBuffer)
                || stringBuffer.length() == 0) {
            return "";
        }
        return result;
    }

    /**
     * minPrizeSum holds the sum side of the estimate and maxPrizeSum holds the single-chain side.
     * formatPrizeRange prints maxPrizeSum first and minPrizeSum second.
     */
    public double minPrizeSum = 0;
    public double maxPrizeSum = 0;

    public long betCount = 0;

    /**
     * Last formatted prize range. Its currency marker is swapped for currencyUnit by
     * buildPrizeText.
     */
    String prizeText = "";

    /**
     * 获取玩法名字所对应的注数，并记录串关场次数
     */
    private int applyPlayNameCount(String checkValue) {
        // Compares the text against each combination string in turn, sums countComboBets over the
        // sub-chain sizes that option lists, and records the option's full match count in
        // chainSize. Text that matches nothing leaves chainSize unchanged and returns 0.
        int count = 0;
        if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio3_3))) {
            count = countCombinations(3, 2);
            chainSize = 3;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio3_4))) {
            count = countCombinations(3, 2) + countCombinations(3, 3);
            chainSize = 3;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio4_4))) {
            count = countCombinations(4, 3);
            chainSize = 4;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio4_5))) {
            count = countCombinations(4, 3) + countCombinations(4, 4);
            chainSize = 4;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio4_6))) {
            count = countCombinations(4, 2);
            chainSize = 4;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio4_11))) {
            count = countCombinations(4, 2) + countCombinations(4, 3)
                    + countCombinations(4, 4);
            chainSize = 4;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio5_5))) {
            count = countCombinations(5, 4);
            chainSize = 5;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio5_6))) {
            count = countCombinations(5, 4) + countCombinations(5, 5);
            chainSize = 5;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio5_10))) {
            count = countCombinations(5, 2);
            chainSize = 5;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio5_16))) {
            count = countCombinations(5, 3) + countCombinations(5, 4)
                    + countCombinations(5, 5);
            chainSize = 5;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio5_20))) {
            count = countCombinations(5, 2) + countCombinations(5, 3);
            chainSize = 5;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio5_26))) {
            count = countCombinations(5, 2) + countCombinations(5, 3)
                    + countCombinations(5, 4) + countCombinations(5, 5);
            chainSize = 5;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio6_6))) {
            count = countCombinations(6, 5);
            chainSize = 6;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio6_7))) {
            count = countCombinations(6, 5) + countCombinations(6, 6);
            chainSize = 6;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio6_15))) {
            count = countCombinations(6, 2);
            chainSize = 6;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio6_20))) {
            count = countCombinations(6, 3);
            chainSize = 6;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio6_22))) {
            count = countCombinations(6, 4) + countCombinations(6, 5)
                    + countCombinations(6, 6);
            chainSize = 6;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio6_35))) {
            count = countCombinations(6, 2) + countCombinations(6, 3);
            chainSize = 6;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio6_42))) {
            count = countCombinations(6, 3) + countCombinations(6, 4)
                    + countCombinations(6, 5) + countCombinations(6, 6);
            chainSize = 6;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio6_50))) {
            count = countCombinations(6, 2) + countCombinations(6, 3)
                    + countCombinations(6, 4);
            chainSize = 6;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio6_57))) {
            count = countCombinations(6, 2) + countCombinations(6, 3)
                    + countCombinations(6, 4) + countCombinations(6, 5)
                    + countCombinations(6, 6);
            chainSize = 6;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio7_7))) {
            count = countCombinations(7, 6);
            chainSize = 7;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio7_8))) {
            count = countCombinations(7, 6) + countCombinations(7, 7);
            chainSize = 7;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio7_21))) {
            count = countCombinations(7, 5);
            chainSize = 7;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio7_35))) {
            count = countCombinations(7, 4);
            chainSize = 7;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio7_120))) {
            count = countCombinations(7, 2) + countCombinations(7, 3)
                    + countCombinations(7, 4) + countCombinations(7, 5)
                    + countCombinations(7, 6) + countCombinations(7, 7);

            chainSize = 7;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio8_8))) {
            count = countCombinations(8, 7);
            chainSize = 8;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio8_9))) {
            count = countCombinations(8, 7) + countCombinations(8, 8);
            chainSize = 8;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio8_28))) {
            count = countCombinations(8, 6);
            chainSize = 8;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio8_56))) {
            count = countCombinations(8, 5);
            chainSize = 8;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio8_70))) {
            count = countCombinations(8, 4);
            chainSize = 8;
        } else if (checkValue.equals(getStringRes(R.string.jc_touzhu_radio8_247))) {
            count = countCombinations(8, 2) + countCombinations(8, 3)
                    + countCombinations(8, 4) + countCombinations(8, 5)
                    + countCombinations(8, 6) + countCombinations(8, 7)
                    + countCombinations(8, 8);
            chainSize = 8;
        }
        return count;
    }

    private int countCombinations(int k, int n) {
        // The first argument is the chain's total match count and the third is the sub-chain size,
        // for example (4, 3).
        return PublicMethod.countComboBets(k, selectedCounts, n, danFlags, countDanSelected());
    }

    private void initState() {
        // resetAll already clears the match state, so collectMatchState starts from empty lists.
        resetAll();
        collectMatchState();
    }

    public void collectMatchState() {
        // Only matches with at least one selection count. For example, matches with 2, 0 and 1
        // selections give selectedCounts ["2","1"] and selectedMatchCount 2, with danFlags holding
        // each of those two matches' flags.
        clearMatchState();
        if (matches != null && matches.size() > 0) {
            for (JCAgainstDataBean bean : matches) {
                if (bean.selectedStateMap.size() > 0) {
                    selectedCounts.add(bean.selectedStateMap.size() + "");
                    selectedMatchCount++;
                    if (bean.isDan()) {
                        danFlags.add(true);
                    } else {
                        danFlags.add(false);
                    }
                }
            }
        }
    }

    /**
     * 根据玩法名称获得相应的预测奖金金额
     *
     * @param checkValue
     */
    private void applyPlayNameAmounts(String checkValue) {
        // minPrizeSum becomes the sum of calcComboPrize over the listed sub-chain sizes.
        // maxPrizeSum uses only the smallest size, for example 2 for radio4_11. Text that matches
        // nothing keeps both values but still refreshes the views.
        if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio3_3))) {
            minPrizeSum = calcComboPrize(3, 2);
            maxPrizeSum = calcComboMaxPrize(3, 2);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio3_4))) {
            minPrizeSum = calcComboPrize(3, 2) + calcComboPrize(3, 3);
            maxPrizeSum = calcComboMaxPrize(3, 2);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio4_4))) {
            minPrizeSum = calcComboPrize(4, 3);
            maxPrizeSum = calcComboMaxPrize(4, 3);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio4_5))) {
            minPrizeSum = calcComboPrize(4, 3) + calcComboPrize(4, 4);
            maxPrizeSum = calcComboMaxPrize(4, 3);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio4_6))) {
            minPrizeSum = calcComboPrize(4, 2);
            maxPrizeSum = calcComboMaxPrize(4, 2);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio4_11))) {
            minPrizeSum = calcComboPrize(4, 2) + calcComboPrize(4, 3)
                    + calcComboPrize(4, 4);
            maxPrizeSum = calcComboMaxPrize(4, 2);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio5_5))) {
            minPrizeSum = calcComboPrize(5, 4);
            maxPrizeSum = calcComboMaxPrize(5, 4);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio5_6))) {
            minPrizeSum = calcComboPrize(5, 4) + calcComboPrize(5, 5);
            maxPrizeSum = calcComboMaxPrize(5, 4);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio5_10))) {
            minPrizeSum = calcComboPrize(5, 2);
            maxPrizeSum = calcComboMaxPrize(5, 2);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio5_16))) {
            minPrizeSum = calcComboPrize(5, 3) + calcComboPrize(5, 4)
                    + calcComboPrize(5, 5);
            maxPrizeSum = calcComboMaxPrize(5, 3);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio5_20))) {
            minPrizeSum = calcComboPrize(5, 2) + calcComboPrize(5, 3);
            maxPrizeSum = calcComboMaxPrize(5, 2);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio5_26))) {
            minPrizeSum = calcComboPrize(5, 2) + calcComboPrize(5, 3)
                    + calcComboPrize(5, 4) + calcComboPrize(5, 5);
            maxPrizeSum = calcComboMaxPrize(5, 2);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio6_6))) {
            minPrizeSum = calcComboPrize(6, 5);
            maxPrizeSum = calcComboMaxPrize(6, 5);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio6_7))) {
            minPrizeSum = calcComboPrize(6, 5) + calcComboPrize(6, 6);
            maxPrizeSum = calcComboMaxPrize(6, 5);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio6_15))) {
            minPrizeSum = calcComboPrize(6, 2);
            maxPrizeSum = calcComboMaxPrize(6, 2);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio6_20))) {
            minPrizeSum = calcComboPrize(6, 3);
            maxPrizeSum = calcComboMaxPrize(6, 3);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio6_22))) {
            minPrizeSum = calcComboPrize(6, 4) + calcComboPrize(6, 5)
                    + calcComboPrize(6, 6);
            maxPrizeSum = calcComboMaxPrize(6, 4);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio6_35))) {
            minPrizeSum = calcComboPrize(6, 2) + calcComboPrize(6, 3);
            maxPrizeSum = calcComboMaxPrize(6, 2);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio6_42))) {
            minPrizeSum = calcComboPrize(6, 3) + calcComboPrize(6, 4)
                    + calcComboPrize(6, 5) + calcComboPrize(6, 6);
            maxPrizeSum = calcComboMaxPrize(6, 3);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio6_50))) {
            minPrizeSum = calcComboPrize(6, 2) + calcComboPrize(6, 3)
                    + calcComboPrize(6, 4);
            maxPrizeSum = calcComboMaxPrize(6, 2);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio6_57))) {
            minPrizeSum = calcComboPrize(6, 2) + calcComboPrize(6, 3)
                    + calcComboPrize(6, 4) + calcComboPrize(6, 5)
                    + calcComboPrize(6, 6);
            maxPrizeSum = calcComboMaxPrize(6, 2);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio7_7))) {
            minPrizeSum = calcComboPrize(7, 6);
            maxPrizeSum = calcComboMaxPrize(7, 6);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio7_8))) {
            minPrizeSum = calcComboPrize(7, 6) + calcComboPrize(7, 7);
            maxPrizeSum = calcComboMaxPrize(7, 6);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio7_21))) {
            minPrizeSum = calcComboPrize(7, 5);
            maxPrizeSum = calcComboMaxPrize(7, 5);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio7_35))) {
            minPrizeSum = calcComboPrize(7, 4);
            maxPrizeSum = calcComboMaxPrize(7, 4);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio7_120))) {
            minPrizeSum = calcComboPrize(7, 2) + calcComboPrize(7, 3)
                    + calcComboPrize(7, 4) + calcComboPrize(7, 5)
                    + calcComboPrize(7, 6) + calcComboPrize(7, 7);
            maxPrizeSum = calcComboMaxPrize(7, 2);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio8_8))) {
            minPrizeSum = calcComboPrize(8, 7);
            maxPrizeSum = calcComboMaxPrize(8, 7);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio8_9))) {
            minPrizeSum = calcComboPrize(8, 7) + calcComboPrize(8, 8);
            maxPrizeSum = calcComboMaxPrize(8, 7);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio8_28))) {
            minPrizeSum = calcComboPrize(8, 6);
            maxPrizeSum = calcComboMaxPrize(8, 6);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio8_56))) {
            minPrizeSum = calcComboPrize(8, 5);
            maxPrizeSum = calcComboMaxPrize(8, 5);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio8_70))) {
            minPrizeSum = calcComboPrize(8, 4);
            maxPrizeSum = calcComboMaxPrize(8, 4);
        } else if (checkValue
                .equals(getStringRes(R.string.jc_touzhu_radio8_247))) {
            minPrizeSum = calcComboPrize(8, 2) + calcComboPrize(8, 3)
                    + calcComboPrize(8, 4) + calcComboPrize(8, 5)
                    + calcComboPrize(8, 6) + calcComboPrize(8, 7)
                    + calcComboPrize(8, 8);
            maxPrizeSum = calcComboMaxPrize(8, 2);
        }
        refreshSummary();
    }

    /**
     * 获取string.xml中资源
     *
     * @param resId
     * @return String
     */
    private String getStringRes(int resId) {
        // Combination texts are compared against these localized strings, so a button's text and
        // the resource must be identical.
        return context.getString(resId);
    }

    private boolean isSelectable() {
        return true;
    }

    /**
     * 根据过关数 计算所有金额
     */
    private double calcTotalPrize(int count) {
        double result = 0;
        // Ordinary play codes are priced by LotteryPrizeCalc from the adapter's odds. "3011" and
        // special plays are summed from each match's own maximum prize.
        if (!"3011".equals(playCode) && !isSpecialPlay()) {

            result = LotteryPrizeCalc.calcMaxPrizeSum(adapter.computeOdds(matches), count,
                    danFlags, countDanSelected());

        } else {
            result = calcSubsetPrize(count);
        }
        return result;
    }

    private double calcSubsetPrize(int count) {
        double result = 0;
        // When the chain covers all matches, there is one product. Otherwise each index
        // combination from getCombinations adds its doubled product. For example, max prizes 1.5,
        // 2.0 and 3.0 with count 2 give 6 + 9 + 12 = 27.
        if (matches.size() == count) {
            result = calcProductOfPrizes(matches, true);
        } else {
            List matrix = PublicMethod.getCombinations(matches.size(), count);
            for (int i = 0; i < matrix.size(); i++) {
                int[] ints = (int[]) matrix.get(i);
                List<JCAgainstDataBean> temp = new ArrayList<JCAgainstDataBean>();
                for (int j = 0; j < ints.length; j++) {
                    temp.add(matches.get(ints[j]));
                }
                result += calcProductOfPrizes(temp, true);
            }
        }
        return result;
    }

    private double calcMinSubsetPrize(int count) {
        // Keeps the smallest non-zero doubled product of minimum prizes over all subsets. For
        // example, 1.5, 2.0 and 3.0 with count 2 give 6, 9 and 12, so the result is 6. It returns
        // 0 if every product is zero.
        double result = 0;
        List<Double> temp = new ArrayList<Double>();
        if (matches.size() == count) {
            result = calcProductOfPrizes(matches, false);
        } else {
            List matrix = PublicMethod.getCombinations(matches.size(), count);
            for (int i = 0; i < matrix.size(); i++) {
                int[] ints = (int[]) matrix.get(i);
                List<JCAgainstDataBean> prices = new ArrayList<JCAgainstDataBean>();
                for (int j = 0; j < ints.length; j++) {
                    prices.add(matches.get(ints[j]));
                }
                double sum = calcProductOfPrizes(prices, false);
                if (sum != 0) {
                    temp.add(sum);
                }
            }
            if (temp.size() > 0) {
                Collections.sort(temp);
                result = temp.get(0);
            }
        }
        return result;
    }

    private double calcProductOfPrizes(List<JCAgainstDataBean> prices, boolean isMax) {
        double result = 0.0;
        // Each step multiplies BigDecimals built from decimal strings, so 1.5 × 2.0 stays exactly
        // 3.0 before doubling to 6.0. A null or empty list gives 0, and an exception keeps the
        // partial result.
        if (prices != null && prices.size() != 0) {
            int size = prices.size();
            result = 1.0;
            try {
                for (int i = 0; i < size; i++) {
                    double currentValue = 0.0;
                    if (isMax) {
                        currentValue = prices.get(i).getMaxprize();
                    } else {
                        currentValue = prices.get(i).getMinPrize();
                    }
                    result = new BigDecimal(String.valueOf(result))
                            .multiply(new BigDecimal(String.valueOf(currentValue)))
                            .doubleValue();
                }
                result = new BigDecimal(String.valueOf(result)).multiply(
                        new BigDecimal("2")).doubleValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 根据过关数 计算组合过关的金额
     *
     * @return double
     */
    private double calcComboPrize(int count, int k) {
        // The summed side for one sub-chain size k within a combination of count matches.
        return LotteryPrizeCalc.calcComboMaxPrizeSum(count, adapter.computeOdds(matches), k, danFlags, countDanSelected());

    }

    /**
     * 根据过关数 计算组合过关的另一端金额
     *
     * @return double
     */
    private double calcComboMaxPrize(int count, int k) {
        double maxPrize;
        // With more dans than the sub-chain size, the dan-aware helper is used, which also needs
        // the selection counts; otherwise the plain minimum helper is used.
        int danSelected = countDanSelected();
        if (danSelected > k) {
            maxPrize = LotteryPrizeCalc.calcComboMinPrizeWithDan(adapter.computeOdds(matches),
                    selectedCounts, danFlags, count, k, danSelected);
        } else {
            maxPrize = LotteryPrizeCalc.calcComboMinPrize(count, adapter.computeOdds(matches),
                    k, danFlags, danSelected);
        }
        return maxPrize;
    }

    /**
     * 根据过关数 计算金额
     *
     * @return double
     */
    private double calcPrizeAmount(int count) {
        double maxPrize = 0;
        try {
            // "3011" and special plays use the smallest subset product, "3014" uses the adapter's
            // amounts, and all other codes use the odds. Any exception yields 0.
            if ("3011".equals(playCode) || isSpecialPlay()) {
                maxPrize = calcMinSubsetPrize(count);
            } else if ("3014".equals(playCode)) {
                maxPrize = LotteryPrizeCalc.calcMinPrizeByCount(adapter.computeAmounts(matches), count, danFlags, countDanSelected());
            } else {
                maxPrize = LotteryPrizeCalc.calcMinPrize(
                        adapter.computeOdds(matches), count, danFlags, countDanSelected());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxPrize;
    }

    /**
     * True only for play code "3010" when PublicMethod.getPlayTypeFlag(matches) is 0. Such plays,
     * like "3011", are priced from the per-match prizes instead of through LotteryPrizeCalc.
     */
    private boolean isSpecialPlay() {
        return "3010".equals(playCode) && PublicMethod.getPlayTypeFlag(matches) == 0;
    }

    private int countDanSelected() {
        // Counts the true entries of danFlags, that is the selected matches marked dan.
        int count = 0;
        for (int i = 0; i < danFlags.size(); i++) {
            if (danFlags.get(i)) {
                count++;
            }
        }
        return count;
    }

    public int countBetsFor(int choice) {
        // Bet count for chains of length choice over the current selection counts and dans.
        return PublicMethod.countBets(selectedCounts, choice, danFlags, countDanSelected());
    }


    /**
     * 获取倍数
     *
     * @return int
     */
    private int getMultiple() {
        int integer = 0;
        try {
            // Digits are filtered out of the multiple field before parsing. Empty or unparsable
            // text gives 0, which zeroes the total amount and the formatted range.
            String multipleTextString = PublicMethod.filterNumber(multipleText.getText()
                    .toString().trim());
            integer = Integer.valueOf(multipleTextString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return integer;
    }

    public void refreshSummary() {
        // Fixed-prize mode builds the range from LotteryPrizeCalc text helpers: "3011" takes its
        // upper end from the matches themselves, and other special codes from the odds. With no
        // selected match it shows zero amounts. Otherwise the range comes from the running sums.
        if (fixedPrizeMode) {
            if (filterSelectedMatches(matches).size() > 0) {
                if (isSpecialPlay() || "3011".equals(playCode) || "3014".equals(playCode)) {
                    String minPrizeStr = LotteryPrizeCalc.buildMinPrizeText(adapter.computeAmounts(matches),
                            getMultiple());
                    List list = adapter.computeOdds(matches);
                    prizeText = minPrizeStr
                            + "~"
                            + (("3011".equals(playCode)) ? LotteryPrizeCalc.buildMatchesMaxPrizeText(
                            matches, getMultiple()) : LotteryPrizeCalc.buildMaxPrizeText(list,
                            getMultiple()));
                } else {
                    prizeText = LotteryPrizeCalc
                            .buildPrizeRangeText(adapter.computeOdds(matches), getMultiple());
                }
            } else {
                prizeText = "0.00" + currencyUnit + "~" + "0.00" + currencyUnit;
            }
        } else {
            prizeText = formatPrizeRange(getMultiple());
        }
        updateViews();
    }

    private List<JCAgainstDataBean> filterSelectedMatches(List<JCAgainstDataBean> sourceList) {
        // Returns a new list holding only matches that have at least one selection; a null source
        // gives an empty list.
        List<JCAgainstDataBean> targetList = new ArrayList<JCAgainstDataBean>();
        if (sourceList != null) {
            for (JCAgainstDataBean bean : sourceList) {
                if (bean.selectedStateMap.size() > 0) {
                    targetList.add(bean);
                }
            }
        }
        return targetList;
    }

    public void onMatchesChanged() {
        // In the non-fixed mode every button is switched off and future builds stop pre-selecting
        // the default. The bet count is zeroed, and since collectMatchState has already zeroed
        // both sums, the range formats as zero. Stored free ids and chainSize are kept.
        collectMatchState();
        if (fixedPrizeMode) {
            betCount = PublicMethod.calcSimpleBetCount(selectedCounts);
            refreshSummary();
        } else {
            defaultSelectEnabled = false;
            betCount = 0;
            prizeText = formatPrizeRange(0);
            if (freeButtons != null) {
                for (MyButton button : freeButtons) {
                    button.setOnClick(false);
                    button.setDefaultBtn(false);
                    button.switchBg();
                }
            }
            if (comboButtons != null) {
                for (MyButton button : comboButtons) {
                    button.setOnClick(false);
                    button.setDefaultBtn(false);
                    button.switchBg();
                }
            }
            updateViews();
        }
    }

    /**
     * 更新奖金估计，注数，金额View
     */
    public void updateViews() {
        // In HTML mode both views are written. In plain mode only summaryText is written, so
        // detailText keeps its previous text.
        if (htmlSummary) {
            summaryText.setText(Html.fromHtml(buildHtmlSummary()));
            detailText.setText(buildPrizeText());
        } else {
            summaryText.setText(buildPlainSummary());
        }

    }


    public String buildHtmlSummary() {
        StringBuffer result = new StringBuffer();
        int multiple = getMultiple();

        // For example, 6 bets at multiple 3 give "6注3倍" followed by two spaces and the colored
        // text "共36" plus the currency unit.
        result.append(betCount).append("注").append(multiple).append("倍")
                .append("  ")
                .append(PublicMethod.colorText("共" + calcTotalAmount() + currencyUnit, "#f0af15"));

        return result.toString();
    }

    /**
     * 奖金预测，默认显示的一行内容 预估: 0.00~0.00元
     *
     * @return String
     */
    public String buildPrizeText() {
        StringBuffer result = new StringBuffer();
        // This also rewrites prizeText itself, so later reads of getPrizeText see currencyUnit in
        // place of the original marker.
        prizeText = prizeText.replace("元", currencyUnit);
        result.append("理论奖金:").append(prizeText);
        return result.toString();
    }

    /**
     * "217注200倍           共434元"
     * "          认购0元    保底0元"
     *
     * @return String
     */
    public String buildPlainSummary() {
        StringBuffer result = new StringBuffer();
        int multiple = getMultiple();
        // Line one shows bets and multiple. Line two shows 认购 and 保底 always as 0, then the total
        // from calcTotalAmount.
        result.append(betCount).append("注")
                .append("   ").append(multiple).append("倍").append("\n")
                .append("认购").append(0)
                .append(currencyUnit + "   ").append("保底").append(0)
                .append(currencyUnit + "    ")
                .append("共").append(calcTotalAmount())
                .append(currencyUnit);
        return result.toString();
    }

    /**
     * 计算总金额：注数 × 倍数 × 2
     *
     * @return long
     */
    public long calcTotalAmount() {
        long totalAmount = 0;
        try {
            // Computed in long because betCount is long. For example, 6 bets at multiple 3 give 6
            // × 3 × 2 = 36.
            totalAmount = betCount * getMultiple() * 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalAmount;
    }


    /**
     * 获得纯文本格式的奖金预测
     *
     * @return String
     */
    public String getPrizeText() {
        return prizeText;
    }

    /**
     * 奖金预测，例如1000-20
     *
     * @param multiple
     * @return
     */
    public String formatPrizeRange(int multiple) {
        // Left of "~" is maxPrizeSum × multiple and right is minPrizeSum × multiple. For example,
        // maxPrizeSum 12, minPrizeSum 150.5 and multiple 2 format 24 and 301, each followed by
        // currencyUnit.
        double maxPriez = multiple * minPrizeSum;
        double minPriez = maxPrizeSum * multiple;
        StringBuffer result = new StringBuffer();
        String maxString = PublicMethod.formatAmount(minPriez);

        // Any '-' is stripped from both ends, so a negative sum from repeated subtraction displays
        // without its sign.
        if (!TextUtils.isEmpty(maxString) && maxString.contains("-")) {
            maxString = maxString.replace("-", "");
        }
        String minString = PublicMethod.formatAmount(maxPriez);
        if (!TextUtils.isEmpty(minString) && minString.contains("-")) {
            minString = minString.replace("-", "");
        }
        result.append(maxString).append(currencyUnit + "~")
                .append(minString).append(currencyUnit + " ");
        return result.toString();
    }

    public int getCheckTextId(int count) {
        int minBuyCount;
        // count must be at least 2, because counts 0 and 1 map to index -1. For example, count 5
        // gives checkTextIds[3].
        minBuyCount = getMinChoiceCount(count, false);
        return checkTextIds[minBuyCount - 1];
    }

    public long getBetCount() {
        return betCount;
    }
}

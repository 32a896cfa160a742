/*
 * Builds the pass-option button panel for a replay bet on the selected matches, and keeps the bet
 * count, prize range and money summary that are shown in two text views supplied by the caller.
 * init stores the matches, adapter and views and rebuilds the parallel selectedCounts and danFlags
 * lists from each match's selection map. createView then inflates the layout with one free button
 * per combination size, and addMixedButtons can add the mixed combination buttons to a container.
 * Button toggles go through updateForButton or updateMixedButton, which change betCount,
 * minPrizeSum and maxPrizeSum and then call updateSummary, which formats prizeText and ends in
 * refreshDisplay. Play type "3011", and "3010" when PublicMethod.getPlayTypeFlag returns 0, switch
 * the prize math to per-match products over combinations of matches.
 */
package com.lannonia.activity.lottery.jc.replay;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lannonia.component.MyButton;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.DensityUtils;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.lottery.JcMatchUtils;

import cm.BaseAgainstAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance holds the state of one panel. freeButtons and mixedButtons are replaced on every
 * layout build, while selectedIdMap, selectedGroupSize and selectedButtonId survive rebuilds so
 * that earlier choices can be restored.
 */
public class JcReplayBetHelper {
    /**
     * Set by inflateLayout. It shows the freeMessages or mixedMessages entry indexed by the
     * selected button's id, so each array needs at least as many entries as there are buttons of
     * its kind.
     */
    TextView messageView;
    private EditText multipleInput;
    /**
     * Indexed by button id, which is also the index into radioTextIds and mixedMessages. Stays
     * null until addMixedButtons runs.
     */
    MyButton[] mixedButtons;
    /**
     * Appended to every amount text. getPrizeText also rewrites any "元" already in prizeText to
     * this symbol.
     */
    private String currencySymbol = "元";
    private String playType;
    /**
     * Used by addMixedRow for index math; the free-button path passes 3 directly.
     */
    private final int buttonsPerRow = 3;
    private Context context;
    /**
     * Number of bets for the current choice. It is raised or lowered on each free-button toggle
     * and replaced outright for a mixed choice; calcTotalAmount multiplies it by the multiple and
     * by 2.
     */
    public long betCount;
    /**
     * While true, createButton preselects the last free button. resetButtons clears it in
     * non-simple mode, and only init sets it back.
     */
    private boolean showDefault;
    /**
     * Set from the last init argument. When true, createButton never preselects, and
     * restoreSelections and restoreMixedSelection reapply earlier choices instead.
     */
    boolean mixedEnabled;
    /**
     * Chooses which button set getSelectedText and getSelectedSummary read. It is true after
     * free-button work and false after selectMixedButton.
     */
    boolean freeMode;
    private int screenWidth;
    private int btnMarginPx;
    /*
     * 单按钮的宽度
     * */
    private int btnWidthPx;
    private int btnHeightPx;
    private int btnTextY;
    /**
     * Lets onButtonClick treat the first click on the preselected default button as a plain
     * zeroing of amounts. It is cleared by any other click and set only by the constructor and
     * init.
     */
    private boolean defaultPending;
    /**
     * In free mode this is the running sum of calcMinPrize over every selected option; in mixed
     * mode updatePrizeForOption assigns it. formatPrizeRange prints it second.
     */
    public double minPrizeSum;
    /**
     * Recomputed rather than accumulated, from the smallest selected free option, or assigned by
     * updatePrizeForOption. formatPrizeRange prints it first.
     */
    public double maxPrizeSum;
    /**
     * Caps the match count passed to getButtonCount, so 10 selected matches with maxCount 8 still
     * give only 7 free buttons and 32 mixed buttons.
     */
    private int maxCount;
    /**
     * Two paint colours handed to every button. init fills them after resetAndRefresh, so they
     * must be set before any button is created.
     */
    private int[] btnColors;

    /**
     * Supplies the dan count, the odds lists and the selection keys for the matches. All prize
     * math except the per-match path goes through its computeOdds.
     */
    private BaseAgainstAdapter replayDataSource;

    /**
     * The caller's list, held by reference. loadSelectedMatches and the prize methods read it
     * again on every call, so later selection changes take effect after a reload.
     */
    private List<JCAgainstDataBean> matches;
    /**
     * Id of the mixed button to restore. -1 means none; because ids start at 0, no button matches
     * it.
     */
    int selectedButtonId;
    public List<RadioButton> radioButtons;
    /**
     * Mixed-button labels in id order. The mixed values from getButtonCount (2, 6, 12, 21, 26, 32)
     * are the running totals of entries that getBetCountForOption maps to selectedGroupSize 3
     * through 8.
     */
    private int[] radioTextIds;
    /**
     * Free-button labels: the entry at index i is for combinations of i + 2 matches.
     */
    private int[] checkTextIds;
    private int[] btnBackgroundIds;

    /**
     * Number of matches with at least one chosen outcome, counted by loadSelectedMatches.
     * inflateLayout uses it to decide whether free buttons are built and how many.
     */
    private int selectedMatchCount;

    private TextView mixedHintView;
    /**
     * Index i, which is also the button id, stands for combinations of i + 2 matches;
     * updateForButton and getFirstSelectedOption both rely on this.
     */
    MyButton[] freeButtons;


    /**
     * One entry per selected match, in list order: the size of its selectedStateMap as a decimal
     * string. danFlags runs in parallel and holds each of those matches' dan state.
     */
    private List<String> selectedCounts;
    private List<Boolean> danFlags;

    private TextView summaryView;
    private TextView prizeView;
    /**
     * When set, the next non-default free click zeroes the amounts before applying its own change.
     * onButtonClick and init set it back to false.
     */
    boolean pendingReset;
    /**
     * Last formatted prize range. updateSummary and resetButtons rewrite it, and getPrizeText
     * reads it.
     */
    String prizeText;
    /**
     * In simple betting the bet count comes from PublicMethod.calcSimpleBetCount over
     * selectedCounts, free buttons appear for a single match, and restoreSelections selects
     * nothing.
     */
    private boolean simpleBetting;

    /**
     * Ids of the free buttons built by the latest addFreeButtons. restoreSelections drops
     * remembered ids that are not in it.
     */
    private Map<Integer, Boolean> addedIds;
    /**
     * Remembers selected free-button ids across rebuilds. It is a ConcurrentHashMap, so
     * restoreSelections can remove keys while iterating keySet without a
     * ConcurrentModificationException.
     */
    Map<Integer, Boolean> selectedIdMap;
    private String[] freeMessages;
    /**
     * Chooses what refreshDisplay writes: an HTML summary plus a prize line, or a single plain
     * summary that leaves prizeView untouched.
     */
    private boolean htmlMode;
    String[] mixedMessages;
    MyButton spareButtons[];

    /**
     * Match count of the last mixed option, set by getBetCountForOption. 0 means there is no mixed
     * choice, which is the condition for restoreSelections and for the default preselection.
     */
    int selectedGroupSize;

    /**
     * Sets defaults only. init must run before any view or amount method, because those use the
     * context, the matches and the adapter.
     */
    public JcReplayBetHelper() {
        radioButtons = new ArrayList<>();
        radioTextIds = new int[]{R.string.jc_touzhu_radio3_3, R.string.jc_touzhu_radio3_4,
                R.string.jc_touzhu_radio4_4, R.string.jc_touzhu_radio4_5, R.string.jc_touzhu_radio4_6,
                R.string.jc_touzhu_radio4_11, R.string.jc_touzhu_radio5_5,
                R.string.jc_touzhu_radio5_6, R.string.jc_touzhu_radio5_10, R.string.jc_touzhu_radio5_16,
                R.string.jc_touzhu_radio5_20, R.string.jc_touzhu_radio5_26,
                R.string.jc_touzhu_radio6_6, R.string.jc_touzhu_radio6_7, R.string.jc_touzhu_radio6_15,
                R.string.jc_touzhu_radio6_20, R.string.jc_touzhu_radio6_22,
                R.string.jc_touzhu_radio6_35, R.string.jc_touzhu_radio6_42, R.string.jc_touzhu_radio6_50,
                R.string.jc_touzhu_radio6_57, R.string.jc_touzhu_radio7_7, R.string.jc_touzhu_radio7_8,
                R.string.jc_touzhu_radio7_21, R.string.jc_touzhu_radio7_35,
                R.string.jc_touzhu_radio7_120, R.string.jc_touzhu_radio8_8, R.string.jc_touzhu_radio8_9,
                R.string.jc_touzhu_radio8_28, R.string.jc_touzhu_radio8_56, R.string.jc_touzhu_radio8_70,
                R.string.jc_touzhu_radio8_247};
        /*
         * 自由过关按钮数据
         * */
        checkTextIds = new int[]{R.string.jc_touzhu_check1, R.string.jc_touzhu_check2, R.string.jc_touzhu_check3, R.string.jc_touzhu_check4, R.string.jc_touzhu_check5, R.string.jc_touzhu_check6, R.string.jc_touzhu_check7};
        btnBackgroundIds = new int[]{R.drawable.common_btn_normal, R.drawable.common_btn_click};
        btnColors = new int[2];
        // 8 matches the largest count that getButtonCount distinguishes.
        maxCount = 8;
        selectedMatchCount = 0;
        spareButtons = new MyButton[7];
        freeMode = true;
        defaultPending = true;
        screenWidth = 0;
        btnMarginPx = 0;
        btnWidthPx = 0;
        btnHeightPx = 0;
        btnTextY = 0;
        playType = "";
        danFlags = new ArrayList<Boolean>();
        selectedCounts = new ArrayList<String>();
        minPrizeSum = 0;
        maxPrizeSum = 0;
        betCount = 0;
        prizeText = "";
        simpleBetting = false;
        showDefault = true;
        htmlMode = true;
        pendingReset = false;
        selectedGroupSize = 0;
        selectedButtonId = -1;
        selectedIdMap = new ConcurrentHashMap<Integer, Boolean>();
        mixedEnabled = false;
        addedIds = new HashMap<Integer, Boolean>();
    }

    /**
     * Stores the collaborators, computes button sizes and reloads the per-match lists before
     * reading colours and message arrays. Any exception is printed and swallowed, so the fields
     * assigned before the failure keep their new values and the rest keep their earlier ones.
     */
    public void init(
            Context _context,
            List<JCAgainstDataBean> datas,
            int maxSize,
            String mCode,
            boolean htmlflag,
            BaseAgainstAdapter againstAdapter,
            TextView tv_summary_content,
            TextView tv_prize_content,
            EditText et_mutiple_condition,
            boolean simpleBetFlag, boolean jc) {
        try {
            this.context = _context;
            this.maxCount = maxSize;
            this.playType = mCode;
            this.htmlMode = htmlflag;
            this.matches = datas;
            this.replayDataSource = againstAdapter;
            this.summaryView = tv_summary_content;
            this.prizeView = tv_prize_content;
            this.multipleInput = et_mutiple_condition;
            this.simpleBetting = simpleBetFlag;
            this.mixedEnabled = jc;
            this.showDefault = true;
            this.pendingReset = false;
            this.defaultPending = true;
            // Needs the context, so it must follow the assignment above.
            initDimensions();
            // Zeroes the amounts and rebuilds selectedCounts and danFlags from the new matches.
            resetAndRefresh();
            btnColors[0] = Color.BLACK;
            btnColors[1] = _context.getResources().getColor(R.color.gamereplay_against_selected_color);
            freeMessages = context.getResources().getStringArray(R.array.zq_free_guoguan_select_message_show);
            mixedMessages = context.getResources().getStringArray(R.array.zq_hunhe_guoguan_select_message_show);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public boolean isSimpleBetting() {
        return simpleBetting;
    }

    public void setCurrencySymbol(String symbol) {
        this.currencySymbol = symbol;
    }

    public void setSimpleBetting(boolean flag) {
        this.simpleBetting = flag;
    }

    /**
     * Takes effect on the next button build; buttons that already exist keep their count.
     */
    public void setMaxCount(int size) {
        this.maxCount = size;
    }

    /**
     * Three buttons per row share the screen width less 35dp. For a 1080 px screen where 35dp
     * converts to 105 px, each button is (1080 - 105) / 3 = 325 px wide, with integer division
     * dropping any remainder.
     */
    private void initDimensions() {
        this.screenWidth = DensityUtils.getScreenWidth(context);
        btnMarginPx = DensityUtils.dipToPx((float) 5, context);
        btnWidthPx = (this.screenWidth - DensityUtils.dipToPx((float) 35, context)) / 3;
        btnHeightPx = DensityUtils.dipToPx((float) 42, context);
        btnTextY = DensityUtils.dipToPx((float) 25, context);
    }

    /**
     * Builds the panel from the current state without reloading it. Returns null when inflation
     * throws.
     */
    public View createView() {
        View convertView = null;
        try {
            convertView = inflateLayout();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return convertView;
    }

    /**
     * Reloads the amounts and per-match lists from matches first, so the number of free buttons
     * follows the latest selections.
     */
    public View createRefreshedView() {
        View convertView = null;
        try {
            resetAndRefresh();
            convertView = inflateLayout();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return convertView;
    }

    /**
     * Inflates the panel, hides the mixed hint and builds the free buttons. Mixed buttons are
     * added separately by addMixedButtons, which needs the mixedHintView and messageView set here.
     */
    private View inflateLayout() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.buy_jc_myolder_guoguan_layout, null);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout freeButtonContainer = (LinearLayout) layout
                .findViewById(R.id.buy_jc_older_ziyouguoguan_layout);
        LinearLayout mixedButtonContainer = (LinearLayout) layout
                .findViewById(R.id.buy_jc_older_zuheguoguan_layout);
        this.mixedHintView = (TextView) layout.findViewById(R.id.jczqzuheguoguan);
        mixedHintView.setVisibility(View.GONE);
        this.messageView = (TextView) layout.findViewById(R.id.jczqGuoGuanMessage);
        // Simple betting builds free buttons from one selected match, other modes from two. With
        // one match getButtonCount returns 0, so only an empty row is added.
        if (simpleBetting && this.selectedMatchCount > 0) {
            addFreeButtons(freeButtonContainer, this.selectedMatchCount);
        } else if (this.selectedMatchCount > 1) {
            addFreeButtons(freeButtonContainer, this.selectedMatchCount);
        }
        return layout;
    }

    /**
     * Builds the free buttons in rows of three, calls setEnable on those below the dan-based
     * index, restores earlier choices and then handles the last button. Example: 6 selected
     * matches, maxCount 8 and 2 dan matches give getButtonCount 5 (options 2 to 6) and
     * getOptionIndex 1, so button 0 gets setEnable. The rows hold 3 and 2 buttons, and because
     * danCount > 0 and 6 <= 8 the last button gets setEnable too.
     */
    private void addFreeButtons(LinearLayout container, int length) {
        int buttonCount = getButtonCount(length > maxCount ? maxCount : length, false);
        int danCount = this.replayDataSource.countDan();
        int enableButtonCount = this.getOptionIndex(danCount, false);
        // Assigned before the rows are built, because createButton compares ids with
        // freeButtons.length when deciding the default preselection.
        this.freeButtons = new MyButton[buttonCount];
        int rem = buttonCount % 3;
        // addFreeRow refills addedIds, so after this pass it holds exactly the ids built now.
        if (addedIds != null) {
            addedIds.clear();
        }

        // Full rows come first, then a partial row for the remainder; 7 buttons give two rows of 3
        // and one row of 1.
        if (buttonCount >= 3) {
            int rows = buttonCount / 3;
            for (int i = 0; i < rows; i++) {
                container = this.addFreeRow(container, 3, i, freeButtons, 3, enableButtonCount);
            }
            if (rem > 0) {
                container = this.addFreeRow(container, rem, rows, freeButtons, 3, enableButtonCount);
            }
        } else {
            // Fewer than three buttons share one row; with 0 buttons an empty row is still added.
            container = this.addFreeRow(container, buttonCount, 0, freeButtons, 3, enableButtonCount);
        }
        // Must run after all buttons exist, because it looks buttons up by id in freeButtons.
        restoreSelections();
        // shouldDisable is false only when at least one match is dan and length does not exceed
        // maxCount.
        if (buttonCount > 0 && !shouldDisable(length, danCount)) {
            freeButtons[buttonCount - 1].setEnable(-7829368, R.drawable.common_btn_normal);
        }
    }

    /**
     * Reapplies earlier free-button choices after a rebuild, but only when there is neither a
     * mixed choice nor a dan match. In non-simple mode with mixedEnabled, remembered ids that were
     * built again are reselected, ids no longer built are dropped, and the last button (all
     * matches) is chosen when nothing remains. Each selection adds its amounts through
     * updateForButton.
     */
    private void restoreSelections() {
        try {
            boolean danFlag = false;
            // In the "3010" case where getPlayTypeFlag returns 0, a previous mixed choice is
            // discarded so that the restore below can run.
            if (isSpecialDanMode()) {
                resetSelection();
            }
            for (JCAgainstDataBean match : this.matches) {
                if (match == null) continue;
                if (match.isDan()) {
                    danFlag = true;
                    break;
                }
            }
            // 有设胆的比赛时不恢复选择
            if (!danFlag && selectedGroupSize == 0) {
                if (!simpleBetting && this.mixedEnabled) {
                    if (selectedIdMap != null && selectedIdMap.size() > 0) {
                        for (int id : selectedIdMap.keySet()) {
                            if (!addedIds.containsKey(id)) {
                                selectedIdMap.remove(id);
                                // When the last remembered id has been dropped, the code falls
                                // back to the all-match option so that something stays selected.
                                if (selectedIdMap.size() == 0) {
                                    selectButtonById(freeButtons.length - 1);
                                }
                            } else {
                                selectButtonById(id);
                            }
                        }
                    } else {
                        selectButtonById(freeButtons.length - 1);
                    }

                }
                // Set even when nothing was selected, so the summaries read the free buttons.
                freeMode = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Forgets remembered free choices and the mixed choice and zeroes the amounts. The buttons,
     * the per-match lists and the views are left as they are.
     */
    public void reset() {
        if (this.selectedIdMap != null) {
            this.selectedIdMap.clear();
        }
        resetSelection();
        this.minPrizeSum = 0.0;
        this.maxPrizeSum = 0.0;
        this.prizeText = "";
        this.betCount = 0;
    }

    /**
     * Selects the free button with this id and adds its amounts. An id with no button, such as -1
     * when freeButtons is empty, does nothing.
     */
    private void selectButtonById(int id) {
        try {
            for (MyButton btn : freeButtons) {
                if (btn != null && btn.getId() == id) {
                    btn.setOnClick(true);
                    btn.switchBg();
                    updateForButton(btn);
                    messageView.setText(freeMessages[btn.getId()]);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs after the mixed buttons are built. If a mixed option was chosen before
     * (selectedGroupSize not 0), it reselects that option; it picks the last mixed button instead
     * when the remembered id is not found or the old option needed more matches than maxCount
     * allows. When maxCount is below 3 and a mixed choice is pending, it drops that choice, zeroes
     * the amounts and falls back to restoreSelections.
     */
    private void restoreMixedSelection() {
        try {
            boolean restoreFlag = false;
            if (maxCount >= 3 || selectedGroupSize == 0) {
                if (!simpleBetting && this.mixedEnabled && selectedGroupSize != 0
                        && maxCount < selectedGroupSize) {
                    if (mixedButtons != null && mixedButtons.length > 0) {
                        MyButton btn = mixedButtons[mixedButtons.length - 1];
                        // -1 records that the remembered option was replaced by the last one.
                        selectedButtonId = -1;
                        selectMixedButton(btn);
                    }
                } else if (!simpleBetting && this.mixedEnabled && selectedGroupSize != 0
                        && mixedButtons != null && mixedButtons.length > 0) {
                    for (MyButton btn : mixedButtons) {
                        if (btn != null && btn.getId() == selectedButtonId) {
                            restoreFlag = true;
                            selectMixedButton(btn);
                            break;
                        }
                    }
                    if (!restoreFlag) {
                        selectMixedButton(mixedButtons[mixedButtons.length - 1]);
                        selectedButtonId = -1;
                    }

                }
            } else {
                resetSelection();
                this.minPrizeSum = 0.0;
                this.maxPrizeSum = 0.0;
                this.prizeText = "";
                this.betCount = 0;
                restoreSelections();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Marks the button selected, replaces betCount and the prizes with the option's values, and
     * switches the summaries to mixed mode. Free buttons are not cleared here.
     */
    private void selectMixedButton(MyButton btn) {
        btn.setOnClick(true);
        btn.switchBg();
        updateMixedButton(btn);
        freeMode = false;
        messageView.setText(mixedMessages[btn.getId()]);
    }

    /**
     * Clears only the memory of the mixed choice; free-button state is untouched.
     */
    final void resetSelection() {
        selectedGroupSize = 0;
        selectedButtonId = -1;
    }

    /**
     * Adds one row of max free buttons starting at id buttonPosition * numberPerRow, records each
     * id in addedIds and returns the same container. Example: buttonPosition 1, numberPerRow 3 and
     * max 2 build ids 3 and 4, labelled checkTextIds[3] and checkTextIds[4].
     */
    private LinearLayout addFreeRow(
            LinearLayout container,
            int max,
            int buttonPosition,
            MyButton[] buttons,
            int numberPerRow,
            int enableButtonCount) {
        LinearLayout rowLayout = new LinearLayout(context);
        for (int i = 0; i < max; i++) {
            int freeIndex = buttonPosition * numberPerRow + i;
            String text = context.getResources().getString(checkTextIds[freeIndex]);
            // i is the position within the row and only sets the margins; freeIndex becomes the
            // id.
            MyButton addButton = createButton(i, freeIndex, text, true);
            buttons[freeIndex] = addButton;
            if (freeIndex < enableButtonCount) {
                addButton.setEnable(-7829368, R.drawable.common_btn_normal);
            }
            rowLayout.addView(addButton);
            addedIds.put(freeIndex, true);
        }
        container.addView(rowLayout);
        return container;
    }

    /**
     * Adds one row of mixed buttons starting at id buttonPosition * 3. A button gets setEnable
     * when its id is below enableButtonCount, or, when shouldDisable is false, when its id is at
     * least the button count for length - 1 matches. For length 5 that count is getButtonCount(4,
     * true) = 6, so ids from 6 up qualify.
     */
    private void addMixedRow(
            LinearLayout container,
            int buttonPosition,
            int max,
            int enableButtonCount,
            int danCount,
            int length) {
        LinearLayout rowLayout = new LinearLayout(context);
        int addedButtonCount;
        boolean shouldDisable;
        addedButtonCount = getButtonCount(length - 1, true);
        shouldDisable = shouldDisable(length, danCount);
        for (int i = 0; i < max; i++) {
            int mixedIndex = buttonPosition * this.buttonsPerRow + i;
            String text = context.getResources().getString(radioTextIds[mixedIndex]);
            MyButton addButton = createButton(i, mixedIndex, text, false);
            mixedButtons[mixedIndex] = addButton;
            if (mixedIndex < enableButtonCount) {
                addButton.setEnable(-7829368, R.drawable.common_btn_normal);
            } else if (!shouldDisable && mixedIndex >= addedButtonCount) {
                addButton.setEnable(-7829368, R.drawable.common_btn_normal);
            }
            rowLayout.addView(addButton);
        }
        container.addView(rowLayout);
    }

    /**
     * Builds the mixed buttons into the container in rows of three and restores the earlier mixed
     * choice. inflateLayout must have run first, since this uses mixedHintView and, through
     * selectMixedButton, messageView. Example: 5 matches with maxCount 8 give 12 buttons in 4 full
     * rows; 7 matches give 26, which is 8 rows plus a row of 2.
     */
    public void addMixedButtons(LinearLayout container, int length) {
        // The "3011" play type, and "3010" when getPlayTypeFlag returns 0, hide the mixed area
        // and its hint. The buttons below are still built.
        if ("3011".equals(this.playType)) {
            this.mixedHintView.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        } else if ("3010".equals(this.playType)) {
            // Same test as isSpecialDanMode.
            int dds = PublicMethod.getPlayTypeFlag(matches);
            if (dds == 0) {
                this.mixedHintView.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
            }
        }
        int numberLocation;
        int danCount;
        int enableButtonCount;
        numberLocation = this.getButtonCount(length > this.maxCount ? this.maxCount : length, true);
        danCount = this.replayDataSource.countDan();
        // With 1 to 9 dan matches this is 32, so every mixed button gets setEnable; with none it
        // is 0.
        enableButtonCount = this.getOptionIndex(danCount, true);
        this.mixedButtons = new MyButton[numberLocation];
        // Using > 3 rather than >= 3 makes no difference here, because getButtonCount never
        // returns 3 for mixed buttons.
        if (numberLocation > 3) {
            int mod = numberLocation % 3;
            int rows = numberLocation / 3;
            for (int i = 0; i < rows; i++) {
                this.addMixedRow(container, i, 3, enableButtonCount, danCount, length);
            }
            if (mod != 0) {
                this.addMixedRow(container, rows, mod, enableButtonCount, danCount, length);
            }
        } else {
            this.addMixedRow(container, 0, numberLocation, enableButtonCount, danCount, length);
        }
        this.restoreMixedSelection();
    }

    /**
     * Creates a fixed-size button with the given label and id; i == 0 (first in its row) gets no
     * left margin. The last free button starts selected and flagged as default, without its
     * amounts being added, when there is no mixed choice, mixedEnabled is false and showDefault is
     * true; its message is shown. Exceptions are printed and the button is returned as far as it
     * was set up.
     */
    private MyButton createButton(int i, int preId, String btnName, boolean isZiYouGuoguan) {
        MyButton addButton = new MyButton(context);
        try {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    btnWidthPx,
                    btnHeightPx);
            if (i == 0) {
                layoutParams.setMargins(0, btnMarginPx, 0, 0);
            } else {
                layoutParams.setMargins(btnMarginPx, btnMarginPx, 0, 0);
            }
            addButton.setLayoutParams(layoutParams);
            addButton.setBtnText(btnName);
            addButton.initBg(btnBackgroundIds);
            addButton.setPaintColorArray(btnColors);
            addButton.setTextY(btnTextY);
            addButton.setId(preId);
            if (this.selectedGroupSize == 0 && !this.mixedEnabled && preId == this.freeButtons.length - 1
                    && isZiYouGuoguan && this.showDefault) {
                addButton.setOnClick(true);
                addButton.setDefaultBtn(true);
                messageView.setText(freeMessages[addButton.getId()]);
            }
            addButton.switchBg();
            // The listener receives the helper, the free/mixed flag and the button itself.
            addButton.setOnClickListener(new ButtonClickListener(this, isZiYouGuoguan, addButton));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return addButton;
    }

    /**
     * Handles a free-button toggle: onAction flips the button's state, then the message and
     * selectedIdMap follow, mixed buttons are cleared and the amounts are updated. The first click
     * on the preselected default button, before any other click, only zeroes the amounts, because
     * that button's amounts were never added.
     */
    void onButtonClick(MyButton addButton) {
        addButton.onAction();
        if (addButton.isOnClick()) {
            messageView.setText(freeMessages[addButton.getId()]);
            // Records every selected free button, not just this one, so restoreSelections can
            // rebuild the whole set.
            for (MyButton btn : this.freeButtons) {
                if (btn.isOnClick()) {
                    this.selectedIdMap.put(btn.getId(), true);
                }
            }
        } else {
            boolean save = true;
            // The loop keeps overwriting the text, so the message of the highest selected id wins.
            for (int i = 0; i < this.freeButtons.length; i++) {
                if (this.freeButtons[i].isOnClick()) {
                    save = false;
                    messageView.setText(freeMessages[i]);
                }
            }
            if (save) {
                messageView.setText("");
            }
            if (this.selectedIdMap.containsKey(addButton.getId())) {
                this.selectedIdMap.remove(addButton.getId());
            }
        }
        // Any click on a non-default button ends the window in which a click on the default button
        // is treated specially.
        if (!addButton.isDefaultBtn()) {
            this.defaultPending = false;
        }
        if (addButton.isDefaultBtn() && this.defaultPending) {
            addButton.setDefaultBtn(false);
            this.defaultPending = false;
            resetAmounts();
        } else {
            if (this.pendingReset) {
                resetAmounts();
                this.pendingReset = false;
            }
            // Free and mixed choices exclude each other: a free click clears every mixed button
            // that reports itself as enabled.
            if (this.mixedButtons != null) {
                for (MyButton btn : this.mixedButtons) {
                    deselectButton(btn);
                }
            }
            this.freeMode = true;
            if (addButton.isDefaultBtn()) {
                // The preselected button's amounts were never added, so they are added here
                // before its deselection subtracts them.
                addButton.setDefaultBtn(false);
                addButton.setOnClick(true);
                updateForButton(addButton);
                addButton.setOnClick(false);
            }
            updateForButton(addButton);
        }
    }

    public boolean isFreeMode() {
        return freeMode;
    }

    public ArrayList<Integer> getSelectedIds() {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (MyButton btn : freeButtons) {
            if (btn != null && btn.isOnClick()) {
                ids.add(btn.getId());
            }
        }
        return ids;
    }

    /**
     * Only buttons whose isEnabled returns true are cleared; the others keep their state.
     */
    void deselectButton(MyButton button) {
        if (button.isEnabled()) {
            button.setOnClick(false);
            button.switchBg();
            button.setDefaultBtn(false);
        }
    }

    /**
     * Zeroes the bet count and both sums and redraws; updateSummary rebuilds prizeText.
     */
    final void resetAmounts() {
        this.minPrizeSum = 0;
        this.maxPrizeSum = 0;
        this.betCount = 0;
        updateSummary();
    }

    /**
     * Applies one free-button change, where id i means combinations of i + 2 matches. Selecting
     * adds calcMinPrize and the bet count for that size; deselecting subtracts the same values, so
     * each add must be paired with a subtract or the totals drift. maxPrizeSum is then recomputed
     * for the smallest selected size. Example: with buttons 0 and 2 selected (sizes 2 and 4),
     * betCount = getBetCountFor(2) + getBetCountFor(4) and maxPrizeSum = calcPrizeFor(2).
     */
    private void updateForButton(MyButton matchGroup) {
        int groupSize = matchGroup.getId();
        // Refreshes the match prizes first, since calcMinPrize and calcPrizeFor read them on the
        // "3011" and "3010" paths.
        resetMatchState();
        if (matchGroup.isOnClick()) {
            if (canEditSelection()) {
                this.minPrizeSum += this.calcMinPrize(groupSize + 2);
                long originalBetCount = this.betCount;
                long betCountForGroup = this.getBetCountFor(groupSize + 2);
                this.betCount = originalBetCount + betCountForGroup;
            } else {
                matchGroup.setOnClick(false);
            }
        } else {
            this.minPrizeSum -= this.calcMinPrize(groupSize + 2);
            this.betCount -= this.getBetCountFor(groupSize + 2);
        }
        int firstSelectedOption = this.getFirstSelectedOption();
        // 0 means no free button is selected.
        if (firstSelectedOption == 0) {
            this.maxPrizeSum = 0;
        } else {
            this.maxPrizeSum = this.calcPrizeFor(firstSelectedOption);
        }
        updateSummary();
    }

    private void updateForCount(int count) {
        resetMatchState();
        this.minPrizeSum += this.calcMinPrize(count);
        if (this.simpleBetting) {
            this.betCount = PublicMethod.calcSimpleBetCount(selectedCounts);
        } else {
            this.betCount += this.getBetCountFor(count);
        }
        this.maxPrizeSum = this.calcPrizeFor(count);
        updateSummary();
    }

    /**
     * Calls JcMatchUtils.refreshPrize on each match, only for play type "3011" or
     * isSpecialDanMode. This is the same condition under which the prize methods use per-match
     * prizes.
     */
    private void resetMatchState() {
        try {
            if ("3011".equals(this.playType) || this.isSpecialDanMode()) {
                for (int i = 0; i < this.matches.size(); i++) {
                    JCAgainstDataBean match = this.matches.get(i);
                    JcMatchUtils.refreshPrize(match);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Recomputes betCount with the simple-betting formula from the current selectedCounts, without
     * redrawing.
     */
    public void refreshBetCount() {
        this.betCount = PublicMethod.calcSimpleBetCount(selectedCounts);
    }

    /**
     * Replaces betCount with the option's total rather than adding to it; getBetCountForOption
     * also sets selectedGroupSize. updatePrizeForOption then assigns the prizes and redraws.
     */
    void updateMixedButton(MyButton matchGroup) {
        String mCode = matchGroup.getBtnText();
        this.betCount = getBetCountForOption(mCode);
        if (!canEditSelection()) {
            matchGroup.setOnClick(false);
        } else {
            updatePrizeForOption(mCode);
            updateSummary();
        }
    }

    /**
     * Returns the labels of the selected buttons in the active mode, each followed by one space,
     * for example "A B " for two labels. It is empty when nothing is selected or the button array
     * is null.
     */
    public String getSelectedText() {
        StringBuffer stringBuffer = new StringBuffer();
        try {

            if (this.freeMode) {
                if (this.freeButtons != null) {
                    for (MyButton btn : this.freeButtons) {
                        if (btn.isOnClick()) {
                            stringBuffer.append(btn.getBtnText());
                            stringBuffer.append(" ");
                        }
                    }
                }
            } else if (this.mixedButtons != null) {

                for (MyButton btn : this.mixedButtons) {
                    if (btn.isOnClick()) {
                        stringBuffer.append(btn.getBtnText());
                        stringBuffer.append(" ");
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return stringBuffer.toString();
    }

    /**
     * True when option, which is a dan count at the call sites, is 0 or less, or when
     * addedAreaSize exceeds maxCount. Example: option 2 with size 9 and maxCount 8 gives true;
     * option 2 with size 6 gives false.
     */
    public boolean shouldDisable(int addedAreaSize, int option) {
        if (option <= 0) {
            return true;
        }
        return addedAreaSize > this.maxCount;
    }

    /**
     * Returns the match count of the lowest selected free button (index + 2), or 0 when none is
     * selected; only index 3 selected gives 5. Elements are not null-checked, so freeButtons must
     * be fully built.
     */
    public int getFirstSelectedOption() {
        for (int count = 0; count < this.freeButtons.length; count++) {
            if (this.freeButtons[count].isOnClick()) {
                return count + 2;
            }
        }
        return 0;
    }


    /**
     * Maps a selected-match count to a button count. Free buttons get count - 1 for 2 to 8, one
     * per size from 2 up. Mixed buttons get 0 below 3, then 2, 6, 12, 21, 26 and 32 for 3 to 8.
     * Counts above 8, and negative counts, are treated as 8.
     */
    private int getButtonCount(int groupCount, boolean isMixedButtons) {
        int value = 0;
        switch (groupCount) {
            case 0:
            case 1:
                break;
            case 2:
                if (!isMixedButtons) {
                    value = 1;
                }
                break;
            case 3:
                value = isMixedButtons ? 2 : 2;
                break;
            case 4:
                value = isMixedButtons ? 6 : 3;
                break;
            case 5:
                value = isMixedButtons ? 12 : 4;
                break;
            case 6:
                value = isMixedButtons ? 21 : 5;
                break;
            case 7:
                value = isMixedButtons ? 26 : 6;
                break;
            case 8:
            default:
                value = isMixedButtons ? 32 : 7;
        }
        return value;
    }

    /**
     * Returns how many leading buttons get setEnable for a given dan count. Free buttons: 0 for 0
     * or 1 dan, dan - 1 for 2 to 7, and 7 for 8 or 9. Mixed buttons: 0 with no dan and 32 (every
     * mixed id) for 1 to 9. Counts outside 0 to 9 give 0 for both.
     */
    public int getOptionIndex(int danCount, boolean isMixedButtons) {
        int index = 32;
        switch (danCount) {
            case 1:
                if (isMixedButtons) {
                    // Leaves 32 for mixed buttons; free buttons fall through into default and get
                    // 0.
                    break;
                }
            default:
                index = 0;
                break;
            case 2:
                if (!isMixedButtons) {
                    index = 1;
                }
                break;
            case 3:
                if (!isMixedButtons) {
                    index = 2;
                }
                break;
            case 4:
                if (!isMixedButtons) {
                    index = 3;
                }
                break;
            case 5:
                if (!isMixedButtons) {
                    index = 4;
                }
                break;
            case 6:
                if (!isMixedButtons) {
                    index = 5;
                }
                break;
            case 7:
                if (!isMixedButtons) {
                    index = 6;
                }
                break;
            case 8:
            case 9:
                if (!isMixedButtons) {
                    index = 7;
                }
                break;
        }
        return index;
    }

    /**
     * Returns the selection keys of the active mode's selected buttons, joined by "!".
     */
    public String getSelectedSummary() {
        if (freeMode) {
            return getFreeSelectionText();
        } else {
            return getMixedSelectionText();
        }
    }

    /**
     * Zeroes the amounts and per-match lists and returns to free mode; the buttons and remembered
     * choices stay.
     */
    public void resetAll() {
        this.clearFlags();
        minPrizeSum = 0;
        maxPrizeSum = 0;
        prizeText = "";
        betCount = 0L;
        freeMode = true;
    }

    /**
     * Empties the per-match lists and the counter and zeroes both sums; betCount and prizeText are
     * left alone.
     */
    private void clearFlags() {
        this.danFlags.clear();
        selectedCounts.clear();
        this.selectedMatchCount = 0;
        this.minPrizeSum = 0;
        this.maxPrizeSum = 0;
    }

    /**
     * Builds one adapter key per selected free button and joins them with "!", so keys k1 and k2
     * give "k1!k2". The trailing "!" is cut off, and an empty result stays "".
     */
    private String getFreeSelectionText() {
        StringBuffer stringBuffer = new StringBuffer();
        String mSummary = "";
        try {
            for (int i = 0; i < this.freeButtons.length; i++) {
                MyButton myButton = this.freeButtons[i];
                if (myButton.isOnClick()) {
                    stringBuffer.append(this.replayDataSource
                            .buildSelectionKey(myButton.getBtnText(), this.matches) + "!");
                }
            }
            if (stringBuffer.length() != 0) {
                mSummary = stringBuffer.substring(0,
                        stringBuffer.length() - 1);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return mSummary;
    }

    /**
     * Returns the adapter key for the dan label only while betCount is positive; otherwise returns
     * an empty string.
     */
    public String getDanText() {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            if (this.betCount > 0) {
                stringBuffer.append(this.replayDataSource.buildSelectionKey(
                        this.context.getString(R.string.jc_touzhu_DAN),
                        this.matches));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return stringBuffer.toString();
    }

    /*
     * 获取混合过关信息
     * */
    private String getMixedSelectionText() {
        // Joins the keys the same way as getFreeSelectionText, but over mixedButtons.
        String mSummary = "";
        StringBuffer stringBuffer = new StringBuffer();
        try {
            for (int i = 0; i < this.mixedButtons.length; i++) {
                MyButton myButton = this.mixedButtons[i];
                if (myButton.isOnClick()) {
                    stringBuffer.append(this.replayDataSource
                            .buildSelectionKey(myButton.getBtnText(), this.matches)
                            + "!");
                }
            }
            if (stringBuffer.length() != 0) {
                mSummary = stringBuffer.substring(0,
                        stringBuffer.length() - 1);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (stringBuffer == null || "".equals(stringBuffer)
                || stringBuffer.length() == 0) {
            return "";
        }
        return mSummary;
    }

    /**
     * Maps a mixed button label to its total bet count by comparing it with each label string and
     * summing calcBetCount over the group sizes the option covers. It also records the option's
     * match count in selectedGroupSize. Example: the text of jc_touzhu_radio5_20 gives
     * calcBetCount(5, 2) + calcBetCount(5, 3) and selectedGroupSize 5. An unknown label gives 0
     * and leaves selectedGroupSize unchanged.
     */
    private int getBetCountForOption(String id) {
        int groups = 0;
        if (id.equals(getStringById(R.string.jc_touzhu_radio3_3))) {
            groups = calcBetCount(3, 2);
            selectedGroupSize = 3;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio3_4))) {
            groups = calcBetCount(3, 2) + calcBetCount(3, 3);
            selectedGroupSize = 3;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio4_4))) {
            groups = calcBetCount(4, 3);
            selectedGroupSize = 4;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio4_5))) {
            groups = calcBetCount(4, 3) + calcBetCount(4, 4);
            selectedGroupSize = 4;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio4_6))) {
            groups = calcBetCount(4, 2);
            selectedGroupSize = 4;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio4_11))) {
            groups = calcBetCount(4, 2) + calcBetCount(4, 3)
                    + calcBetCount(4, 4);
            selectedGroupSize = 4;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio5_5))) {
            groups = calcBetCount(5, 4);
            selectedGroupSize = 5;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio5_6))) {
            groups = calcBetCount(5, 4) + calcBetCount(5, 5);
            selectedGroupSize = 5;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio5_10))) {
            groups = calcBetCount(5, 2);
            selectedGroupSize = 5;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio5_16))) {
            groups = calcBetCount(5, 3) + calcBetCount(5, 4)
                    + calcBetCount(5, 5);
            selectedGroupSize = 5;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio5_20))) {
            groups = calcBetCount(5, 2) + calcBetCount(5, 3);
            selectedGroupSize = 5;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio5_26))) {
            groups = calcBetCount(5, 2) + calcBetCount(5, 3)
                    + calcBetCount(5, 4) + calcBetCount(5, 5);
            selectedGroupSize = 5;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_6))) {
            groups = calcBetCount(6, 5);
            selectedGroupSize = 6;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_7))) {
            groups = calcBetCount(6, 5) + calcBetCount(6, 6);
            selectedGroupSize = 6;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_15))) {
            groups = calcBetCount(6, 2);
            selectedGroupSize = 6;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_20))) {
            groups = calcBetCount(6, 3);
            selectedGroupSize = 6;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_22))) {
            groups = calcBetCount(6, 4) + calcBetCount(6, 5)
                    + calcBetCount(6, 6);
            selectedGroupSize = 6;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_35))) {
            groups = calcBetCount(6, 2) + calcBetCount(6, 3);
            selectedGroupSize = 6;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_42))) {
            groups = calcBetCount(6, 3) + calcBetCount(6, 4)
                    + calcBetCount(6, 5) + calcBetCount(6, 6);
            selectedGroupSize = 6;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_50))) {
            groups = calcBetCount(6, 2) + calcBetCount(6, 3)
                    + calcBetCount(6, 4);
            selectedGroupSize = 6;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_57))) {
            groups = calcBetCount(6, 2) + calcBetCount(6, 3)
                    + calcBetCount(6, 4) + calcBetCount(6, 5)
                    + calcBetCount(6, 6);
            selectedGroupSize = 6;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio7_7))) {
            groups = calcBetCount(7, 6);
            selectedGroupSize = 7;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio7_8))) {
            groups = calcBetCount(7, 6) + calcBetCount(7, 7);
            selectedGroupSize = 7;
        } else if (id
                .equals(getStringById(R.string.jc_touzhu_radio7_21))) {
            groups = calcBetCount(7, 5);
            selectedGroupSize = 7;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio7_35))) {
            groups = calcBetCount(7, 4);
            selectedGroupSize = 7;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio7_120))) {
            groups = calcBetCount(7, 2) + calcBetCount(7, 3)
                    + calcBetCount(7, 4) + calcBetCount(7, 5)
                    + calcBetCount(7, 6) + calcBetCount(7, 7);
            selectedGroupSize = 7;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio8_8))) {
            groups = calcBetCount(8, 7);
            selectedGroupSize = 8;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio8_9))) {
            groups = calcBetCount(8, 7) + calcBetCount(8, 8);
            selectedGroupSize = 8;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio8_28))) {
            groups = calcBetCount(8, 6);
            selectedGroupSize = 8;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio8_56))) {
            groups = calcBetCount(8, 5);
            selectedGroupSize = 8;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio8_70))) {
            groups = calcBetCount(8, 4);
            selectedGroupSize = 8;
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio8_247))) {
            groups = calcBetCount(8, 2) + calcBetCount(8, 3)
                    + calcBetCount(8, 4) + calcBetCount(8, 5)
                    + calcBetCount(8, 6) + calcBetCount(8, 7)
                    + calcBetCount(8, 8);
            selectedGroupSize = 8;
        }
        return groups;
    }

    /**
     * Delegates to PublicMethod.countComboBets with the per-match option counts, the dan flags and
     * the dan total, for combinations of group matches among size.
     */
    private int calcBetCount(int size, int group) {
        return PublicMethod.countComboBets(size, selectedCounts, group, danFlags, this
                .countDanMatches());
    }

    /**
     * Zeroes all amounts and returns to free mode, then rebuilds the per-match lists from matches.
     */
    private void resetAndRefresh() {
        this.resetAll();
        loadSelectedMatches();
    }

    /**
     * Rebuilds the parallel lists from matches: each match with a non-empty selectedStateMap adds
     * its map size as a string to selectedCounts and its dan state to danFlags. Example: matches
     * with 2, 0 and 1 selections, the first being dan, give ["2", "1"], [true, false] and a count
     * of 2. A null element in matches throws.
     */
    public void loadSelectedMatches() {
        this.clearFlags();
        if (this.matches != null && this.matches.size() > 0) {
            for (JCAgainstDataBean match : this.matches) {
                if (match.selectedStateMap.size() > 0) {
                    this.selectedCounts.add(match.selectedStateMap.size() + "");
                    this.selectedMatchCount++;
                    if (match.isDan()) {
                        danFlags.add(true);
                    } else {
                        danFlags.add(false);
                    }
                }
            }
        }

    }

    /**
     * Assigns both sums for a mixed label. minPrizeSum adds calcMinPrizeForBets over every group
     * size the option covers, while maxPrizeSum uses calcMaxPrizeForBets for the smallest group
     * size only. Example: jc_touzhu_radio6_42 sums groups 3, 4, 5 and 6 of 6 and uses group 3 for
     * maxPrizeSum. An unknown label leaves both sums as they were; the view is redrawn either way.
     */
    private void updatePrizeForOption(String id) {
        if (id.equals(getStringById(R.string.jc_touzhu_radio3_3))) {
            this.minPrizeSum = this.calcMinPrizeForBets(3, 2);
            this.maxPrizeSum = this.calcMaxPrizeForBets(3, 2);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio3_4))) {
            this.minPrizeSum = this.calcMinPrizeForBets(3, 2)
                    + this.calcMinPrizeForBets(3, 3);
            this.maxPrizeSum = this.calcMaxPrizeForBets(3, 2);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio4_4))) {
            this.minPrizeSum = this.calcMinPrizeForBets(4, 3);
            this.maxPrizeSum = this.calcMaxPrizeForBets(4, 3);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio4_5))) {
            this.minPrizeSum = this.calcMinPrizeForBets(4, 3)
                    + this.calcMinPrizeForBets(4, 4);
            this.maxPrizeSum = this.calcMaxPrizeForBets(4, 3);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio4_6))) {
            this.minPrizeSum = this.calcMinPrizeForBets(4, 2);
            this.maxPrizeSum = this.calcMaxPrizeForBets(4, 2);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio4_11))) {
            this.minPrizeSum = this.calcMinPrizeForBets(4, 2)
                    + this.calcMinPrizeForBets(4, 3)
                    + this.calcMinPrizeForBets(4, 4);
            this.maxPrizeSum = this.calcMaxPrizeForBets(4, 2);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio5_5))) {
            this.minPrizeSum = this.calcMinPrizeForBets(5, 4);
            this.maxPrizeSum = this.calcMaxPrizeForBets(5, 4);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio5_6))) {
            this.minPrizeSum = this.calcMinPrizeForBets(5, 4)
                    + this.calcMinPrizeForBets(5, 5);
            this.maxPrizeSum = this.calcMaxPrizeForBets(5, 4);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio5_10))) {
            this.minPrizeSum = this.calcMinPrizeForBets(5, 2);
            this.maxPrizeSum = this.calcMaxPrizeForBets(5, 2);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio5_16))) {
            this.minPrizeSum = this.calcMinPrizeForBets(5, 3)
                    + this.calcMinPrizeForBets(5, 4)
                    + this.calcMinPrizeForBets(5, 5);
            this.maxPrizeSum = this.calcMaxPrizeForBets(5, 3);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio5_20))) {
            this.minPrizeSum = this.calcMinPrizeForBets(5, 2)
                    + this.calcMinPrizeForBets(5, 3);
            this.maxPrizeSum = this.calcMaxPrizeForBets(5, 2);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio5_26))) {
            this.minPrizeSum = this.calcMinPrizeForBets(5, 2)
                    + this.calcMinPrizeForBets(5, 3)
                    + this.calcMinPrizeForBets(5, 4)
                    + this.calcMinPrizeForBets(5, 5);
            this.maxPrizeSum = this.calcMaxPrizeForBets(5, 2);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_6))) {
            this.minPrizeSum = this.calcMinPrizeForBets(6, 5);
            this.maxPrizeSum = this.calcMaxPrizeForBets(6, 5);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_7))) {
            this.minPrizeSum = this.calcMinPrizeForBets(6, 5)
                    + this.calcMinPrizeForBets(6, 6);
            this.maxPrizeSum = this.calcMaxPrizeForBets(6, 5);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_15))) {
            this.minPrizeSum = this.calcMinPrizeForBets(6, 2);
            this.maxPrizeSum = this.calcMaxPrizeForBets(6, 2);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_20))) {
            this.minPrizeSum = this.calcMinPrizeForBets(6, 3);
            this.maxPrizeSum = this.calcMaxPrizeForBets(6, 3);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_22))) {
            this.minPrizeSum = this.calcMinPrizeForBets(6, 4)
                    + this.calcMinPrizeForBets(6, 5)
                    + this.calcMinPrizeForBets(6, 6);
            this.maxPrizeSum = this.calcMaxPrizeForBets(6, 4);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_35))) {
            this.minPrizeSum = this.calcMinPrizeForBets(6, 2)
                    + this.calcMinPrizeForBets(6, 3);
            this.maxPrizeSum = this.calcMaxPrizeForBets(6, 2);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_42))) {
            this.minPrizeSum = this.calcMinPrizeForBets(6, 3)
                    + this.calcMinPrizeForBets(6, 4)
                    + this.calcMinPrizeForBets(6, 5)
                    + this.calcMinPrizeForBets(6, 6);
            this.maxPrizeSum = this.calcMaxPrizeForBets(6, 3);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_50))) {
            this.minPrizeSum = this.calcMinPrizeForBets(6, 2)
                    + this.calcMinPrizeForBets(6, 3)
                    + this.calcMinPrizeForBets(6, 4);
            this.maxPrizeSum = this.calcMaxPrizeForBets(6, 2);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio6_57))) {
            this.minPrizeSum = this.calcMinPrizeForBets(6, 2)
                    + this.calcMinPrizeForBets(6, 3)
                    + this.calcMinPrizeForBets(6, 4)
                    + this.calcMinPrizeForBets(6, 5)
                    + this.calcMinPrizeForBets(6, 6);
            this.maxPrizeSum = this.calcMaxPrizeForBets(6, 2);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio7_7))) {
            this.minPrizeSum = this.calcMinPrizeForBets(7, 6);
            this.maxPrizeSum = this.calcMaxPrizeForBets(7, 6);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio7_8))) {
            this.minPrizeSum = this.calcMinPrizeForBets(7, 6)
                    + this.calcMinPrizeForBets(7, 7);
            this.maxPrizeSum = this.calcMaxPrizeForBets(7, 6);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio7_21))) {
            this.minPrizeSum = this.calcMinPrizeForBets(7, 5);
            this.maxPrizeSum = this.calcMaxPrizeForBets(7, 5);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio7_35))) {
            this.minPrizeSum = this.calcMinPrizeForBets(7, 4);
            this.maxPrizeSum = this.calcMaxPrizeForBets(7, 4);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio7_120))) {
            this.minPrizeSum = this.calcMinPrizeForBets(7, 2)
                    + this.calcMinPrizeForBets(7, 3)
                    + this.calcMinPrizeForBets(7, 4)
                    + this.calcMinPrizeForBets(7, 5)
                    + this.calcMinPrizeForBets(7, 6)
                    + this.calcMinPrizeForBets(7, 7);
            this.maxPrizeSum = this.calcMaxPrizeForBets(7, 2);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio8_8))) {
            this.minPrizeSum = this.calcMinPrizeForBets(8, 7);
            this.maxPrizeSum = this.calcMaxPrizeForBets(8, 7);

        } else if (id.equals(getStringById(R.string.jc_touzhu_radio8_9))) {
            this.minPrizeSum = this.calcMinPrizeForBets(8, 7)
                    + this.calcMinPrizeForBets(8, 8);
            this.maxPrizeSum = this.calcMaxPrizeForBets(8, 7);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio8_28))) {
            this.minPrizeSum = this.calcMinPrizeForBets(8, 6);
            this.maxPrizeSum = this.calcMaxPrizeForBets(8, 6);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio8_56))) {
            this.minPrizeSum = this.calcMinPrizeForBets(8, 5);
            this.maxPrizeSum = this.calcMaxPrizeForBets(8, 5);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio8_70))) {
            this.minPrizeSum = this.calcMinPrizeForBets(8, 4);
            this.maxPrizeSum = this.calcMaxPrizeForBets(8, 4);
        } else if (id.equals(getStringById(R.string.jc_touzhu_radio8_247))) {
            this.minPrizeSum = this.calcMinPrizeForBets(8, 2)
                    + this.calcMinPrizeForBets(8, 3)
                    + this.calcMinPrizeForBets(8, 4)
                    + this.calcMinPrizeForBets(8, 5)
                    + this.calcMinPrizeForBets(8, 6)
                    + this.calcMinPrizeForBets(8, 7)
                    + this.calcMinPrizeForBets(8, 8);
            this.maxPrizeSum = this.calcMaxPrizeForBets(8, 2);
        }
        updateSummary();
    }

    private String getStringById(int resid) {
        return context.getString(resid);
    }

    private boolean canEditSelection() {
        return true;
    }

    /**
     * Value added to minPrizeSum for combinations of option matches. Normally it is
     * LotteryPrizeCalc.calcMaxPrizeSum over the adapter's odds; for "3011" and the "3010" case it
     * is calcSumPrize over per-match prizes.
     */
    private double calcMinPrize(int option) {
        return !"3011".equals(this.playType) && !this.isSpecialDanMode() ? com.lannonia.util.lottery.LotteryPrizeCalc.calcMaxPrizeSum(
                this.replayDataSource.computeOdds(this.matches), option,
                this.danFlags, this.countDanMatches()) : this.calcSumPrize(option);
    }

    /**
     * Sums calcPrize, using each match's getMaxprize, over every count-sized combination of all
     * matches in the list, selected or not. When the list holds exactly count matches, the whole
     * list is the single combination and getCombinations is skipped.
     */
    private double calcSumPrize(int count) {
        double minSum;
        if (matches.size() == count) {
            minSum = calcPrize(matches, true);
        } else {
            List groups = PublicMethod.getCombinations(matches.size(), count);
            minSum = 0.0D;
            int len = groups.size();
            for (int i = 0; i < len; i++) {
                // getCombinations yields int[] arrays of indexes into matches.
                int[] indexArray = (int[]) groups.get(i);
                List prize = new ArrayList();
                for (int k = 0; k < indexArray.length; k++) {
                    prize.add(matches.get(indexArray[k]));
                }
                minSum += calcPrize(prize, true);
            }
        }
        return minSum;
    }

    /**
     * Returns the smallest non-zero calcPrize, using getMinPrize, among the target-sized
     * combinations, or 0 when every combination gives 0. With exactly target matches, the whole
     * list's product is returned even when it is 0.
     */
    private double calcMinCombPrize(int target) {
        List prizes = new ArrayList();
        double min;
        if (matches.size() == target) {
            min = calcPrize(matches, false);
        } else {
            List groups = PublicMethod.getCombinations(matches.size(), target);
            int groupsCount = groups.size();
            for (int i = 0; i < groupsCount; i++) {
                int[] indexArray = (int[]) groups.get(i);
                List prize = new ArrayList();
                for (int k = 0; k < indexArray.length; k++) {
                    prize.add(matches.get(indexArray[k]));
                }
                double pd = calcPrize(prize, false);
                // Zero products are left out so that a combination with no prize does not become
                // the minimum.
                if (pd != 0.0D) {
                    prizes.add(Double.valueOf(pd));
                }
            }
            if (prizes.size() > 0) {
                Collections.sort(prizes);
                min = ((Double) prizes.get(0)).doubleValue();
            } else {
                min = 0.0D;
            }
        }
        return min;
    }

    /**
     * Multiplies each match's max or min prize and doubles the result, working in BigDecimal built
     * from decimal strings. So 1.5 × 2.1 gives 3.15 rather than 3.1500000000000004, then 6.3 after
     * doubling. Null or empty lists give 0; an exception returns the product reached so far.
     */
    private double calcPrize(List<JCAgainstDataBean> matches, boolean isMax) {
        double prize = 0;
        try {
            if (matches == null || matches.size() == 0) {
                return 0.0D;
            }
            prize = 1.0D;
            int n = 0;
            for (int len = matches.size(); n < len; n++) {
                double m = isMax ? matches.get(n).getMaxprize() : matches
                        .get(n).getMinPrize();
                prize = new BigDecimal(String.valueOf(prize))
                        .multiply(new BigDecimal(String.valueOf(m)))
                        .doubleValue();
            }

            prize = new BigDecimal(String.valueOf(prize)).multiply(
                    new BigDecimal("2")).doubleValue();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return prize;
    }

    /**
     * Passes the size, group and dan data to LotteryPrizeCalc.calcComboMaxPrizeSum with fresh
     * adapter odds; the result feeds minPrizeSum.
     */
    private double calcMinPrizeForBets(int size, int group) {
        List prizes = this.replayDataSource.computeOdds(this.matches);
        return com.lannonia.util.lottery.LotteryPrizeCalc.calcComboMaxPrizeSum(size, prizes, group,
                this.danFlags, this.countDanMatches());
    }

    /**
     * Feeds maxPrizeSum. When more matches are dan than group, it uses calcComboMinPrizeWithDan,
     * which also takes selectedCounts; otherwise it uses calcComboMinPrize. Example: 3 dan matches
     * with group 2 take the first path.
     */
    private double calcMaxPrizeForBets(int size, int group) {
        List prizes = null;
        int dans = this.countDanMatches();
        if (dans > group) {
            prizes = this.replayDataSource.computeOdds(this.matches);
            return com.lannonia.util.lottery.LotteryPrizeCalc.calcComboMinPrizeWithDan(prizes, this.selectedCounts,
                    this.danFlags, size, group, dans);
        }
        prizes = this.replayDataSource.computeOdds(this.matches);
        return com.lannonia.util.lottery.LotteryPrizeCalc.calcComboMinPrize(size, prizes, group, this.danFlags, dans);
    }

    /**
     * Value for maxPrizeSum at one combination size: LotteryPrizeCalc.calcMinPrize normally, or
     * calcMinCombPrize on the "3011" and "3010" paths. Returns 0 if anything throws before a
     * result is assigned.
     */
    private double calcPrizeFor(int count) {
        double prize = 0;
        try {
            int danCount;
            List allPrizes;
            if (!"3011".equals(this.playType) && !this.isSpecialDanMode()) {
                allPrizes = this.replayDataSource.computeOdds(this.matches);
                danCount = this.countDanMatches();
                prize = com.lannonia.util.lottery.LotteryPrizeCalc.calcMinPrize(allPrizes, count, this.danFlags,
                        danCount);
                return prize;
            }
            prize = calcMinCombPrize(count);
            return prize;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return prize;
    }

    /**
     * True only for "3010" when getPlayTypeFlag over matches returns 0. It is evaluated on each
     * call, so it follows changes to matches.
     */
    private boolean isSpecialDanMode() {
        return "3010".equals(this.playType) && PublicMethod.getPlayTypeFlag(this.matches) == 0;
    }

    /**
     * Counts the true entries in danFlags, so it reflects the last loadSelectedMatches rather than
     * matches directly.
     */
    private int countDanMatches() {
        int dans = 0;
        int n = 0;
        for (int len = this.danFlags.size(); n < len; n++) {
            if (this.danFlags.get(n)) {
                dans++;
            }
        }
        return dans;
    }

    /**
     * 0 is the "nothing selected" value from getFirstSelectedOption; it gives 0 bets without
     * calling PublicMethod.countBets.
     */
    public int getBetCountFor(int count) {
        if (count == 0) {
            return 0;
        }
        return PublicMethod.countBets(this.selectedCounts, count, this.danFlags, this.countDanMatches());
    }

    /**
     * Parses the multiple field after PublicMethod.filterNumber and trim. Any exception, such as
     * text that is not a number, is printed and yields 0, which zeroes calcTotalAmount and the
     * range from formatPrizeRange.
     */
    private int getMultiple() {
        int mult = 0;
        try {
            mult = Integer.valueOf(PublicMethod.filterNumber((multipleInput
                    .getText().toString()).trim()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return mult;
    }

    /**
     * Rebuilds prizeText and redraws. In simple betting with at least one selected match it uses
     * LotteryPrizeCalc texts: one range text for normal play types, or a low text and a high text
     * joined by "~" for "3011" and the "3010" case; with no selected match it writes zero amounts.
     * Other modes format minPrizeSum and maxPrizeSum times the multiple.
     */
    public void updateSummary() {
        if (this.simpleBetting) {
            if (filterSelected(matches).size() > 0) {
                if (!this.isSpecialDanMode()
                        && !"3011".equals(this.playType)) {
                    prizeText = com.lannonia.util.lottery.LotteryPrizeCalc.buildPrizeRangeText(
                            this.replayDataSource.computeOdds(this.matches),
                            this.getMultiple());
                } else {
                    // The low end comes from computeRqOdds; the high end comes from computeOdds
                    // or, for "3011", directly from the matches.
                    String loss = com.lannonia.util.lottery.LotteryPrizeCalc.buildMinPrizeText(
                            this.replayDataSource.computeRqOdds(this.matches),
                            this.getMultiple());
                    List winnings = this.replayDataSource
                            .computeOdds(this.matches);
                    String win = "3011".equals(this.playType) ? com.lannonia.util.lottery.LotteryPrizeCalc
                            .buildMatchesMaxPrizeText(this.matches, this.getMultiple())
                            : com.lannonia.util.lottery.LotteryPrizeCalc.buildMaxPrizeText(
                            winnings, this.getMultiple());
                    prizeText = loss + "~" + win;
                }
            } else {
                prizeText = "0.00" + currencySymbol + "~0.00" + currencySymbol;
            }
        } else {
            prizeText = formatPrizeRange(this.getMultiple());
        }
        refreshDisplay();
    }

    /**
     * Returns a new list of the matches whose selectedStateMap is non-empty; null input gives an
     * empty list.
     */
    private List<JCAgainstDataBean> filterSelected(List<JCAgainstDataBean> sourceList) {
        List<JCAgainstDataBean> returnList = new ArrayList<JCAgainstDataBean>();
        if (sourceList == null) {
            return returnList;
        }
        for (JCAgainstDataBean matchDataBean : sourceList) {
            if (matchDataBean.selectedStateMap.size() > 0) {
                returnList.add(matchDataBean);
            }
        }
        return returnList;
    }

    /**
     * Reloads the per-match lists, which also zeroes both sums. Simple betting recomputes the bets
     * and redraws. Otherwise every button is cleared, betCount is zeroed, prizeText becomes a zero
     * range, and showDefault turns off so later builds do not preselect the last free button.
     * selectedIdMap and selectedGroupSize are kept.
     */
    public void resetButtons() {
        this.loadSelectedMatches();
        if (this.simpleBetting) {
            this.betCount = PublicMethod.calcSimpleBetCount(this.selectedCounts);
            this.updateSummary();
        } else {
            this.showDefault = false;
            this.betCount = 0;
            // formatPrizeRange(0) multiplies both sums by zero.
            this.prizeText = this.formatPrizeRange(0);
            if (freeButtons != null) {
                for (MyButton addButton : this.freeButtons) {
                    addButton.setOnClick(false);
                    addButton.setDefaultBtn(false);
                    addButton.switchBg();
                }
            }
            if (this.mixedButtons != null) {
                for (MyButton addButton : this.mixedButtons) {
                    addButton.setOnClick(false);
                    addButton.setDefaultBtn(false);
                    addButton.switchBg();
                }
            }
            this.refreshDisplay();
        }
    }

    /**
     * Needs summaryView, and in HTML mode also prizeView, from init.
     */
    public void refreshDisplay() {
        if (this.htmlMode) {
            this.summaryView.setText(Html.fromHtml(this.getSummaryText()));
            this.prizeView.setText(this.getPrizeText());
        } else {
            this.summaryView.setText(this.getSimpleSummary());
        }
    }

    /**
     * Example: betCount 6 with multiple 2 gives "6注2倍  " followed by the coloured total "共24" plus
     * the currency symbol, since calcTotalAmount is 2 × 6 × 2.
     */
    public String getSummaryText() {
        int multiple = this.getMultiple();
        StringBuffer buffer = new StringBuffer();
        return buffer
                .append(this.betCount)
                .append("注")
                .append(multiple)
                .append("倍")
                .append("  ")
                .append(PublicMethod.colorText(
                        "共" + calcTotalAmount() + currencySymbol, "#f0af15"))
                .toString();
    }

    /**
     * Stores the symbol-replaced text back into prizeText, so getPrizeString returns the replaced
     * form afterwards.
     */
    public String getPrizeText() {
        StringBuffer buffer = new StringBuffer();
        prizeText = prizeText.replace("元", currencySymbol);
        return buffer.append("模拟奖金:").append(prizeText).toString();
    }

    /**
     * Writes the two middle amounts as 0 every time.
     */
    public String getSimpleSummary() {
        int multiple = this.getMultiple();
        return (new StringBuffer()).append(betCount).append("注   ")
                .append(multiple).append("倍\n").append("认购")
                .append(0).append(currencySymbol + "   ")
                .append("保底").append(0).append(currencySymbol + "    ")
                .append("共").append(calcTotalAmount()).append(currencySymbol).toString();
    }

    /**
     * Computes multiple × bets × 2 in long arithmetic, since betCount is long; for example 3 × 10
     * × 2 = 60. An unreadable multiple gives 0.
     */
    public long calcTotalAmount() {
        long amount = 0;
        try {
            amount = this.getMultiple() * this.betCount * 2;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return amount;
    }

    public String getPrizeString() {
        return prizeText;
    }

    /**
     * Formats maxPrizeSum first and minPrizeSum second, each multiplied by mult and with any "-"
     * removed from the formatted text, as "max symbol~min symbol" plus a trailing space. Example:
     * maxPrizeSum 3.5, minPrizeSum 20 and mult 2 format 7 and then 40.
     */
    public String formatPrizeRange(int mult) {
        double minPrize = minPrizeSum * mult;
        double maxPrize = maxPrizeSum * mult;
        StringBuffer buffer = new StringBuffer();
        String maxPrizeStr = PublicMethod.formatAmount(maxPrize);
        if (!TextUtils.isEmpty(maxPrizeStr) && maxPrizeStr.contains("-")) {
            maxPrizeStr = maxPrizeStr.replace("-", "");
        }
        String minPrizeStr = PublicMethod.formatAmount(minPrize);
        if (!TextUtils.isEmpty(minPrizeStr) && minPrizeStr.contains("-")) {
            minPrizeStr = minPrizeStr.replace("-", "");
        }
        buffer.append(maxPrizeStr).append(currencySymbol + "~").append(minPrizeStr)
                .append(currencySymbol + " ");
        return buffer.toString();
    }

    /**
     * Returns the label id of the last free button for index selected matches: index 5 gives
     * getButtonCount 4 and checkTextIds[3]. Index 0 or 1 gives position -1 and throws
     * ArrayIndexOutOfBoundsException; an index above 8 is treated as 8.
     */
    public int getTextIdForIndex(int index) {
        return this.checkTextIds[this.getButtonCount(index, false) - 1];
    }

    public long getBetCountTotal() {
        return this.betCount;
    }
}

/*
 * Tracks which result options of one match are picked. Each picked position goes into the bean's
 * selectedStateMap, and the bean's membership in a caller-supplied list is kept in step.
 * updateSelection is the only entry point, and the optional listener's initColors is called after
 * changes so the view can repaint. The isSelectable flag picks one of two branch sets. When it is
 * false, a bean joins the list once any position is picked and leaves once none remain. When it is
 * true, the list steps run the other way: a pick removes the bean, and clearing its last position
 * adds it back.
 */
package com.lannonia.activity.lottery.jc;

import com.lannonia.model.JCAgainstDataBean;

import java.util.List;

/**
 * 对阵选择管理器
 *
 */
public class AgainstSelectionManager {

    private boolean isSelectable = false;
    private JCAgainstDataBean dataBean;
    /**
     * This is the caller's own list object, so every add or remove done here is seen by whoever
     * passed it in.
     */
    private List<JCAgainstDataBean> selectedItemsList;
    private String playCondition;
    private SelectionListener listener;
    public interface SelectionListener {
        void initColors();
    }
    public AgainstSelectionManager(JCAgainstDataBean selectedAgainst, String playCondition, List<JCAgainstDataBean> selectedItemsList,
                                   SelectionListener listener, boolean isSelectable) {
        super();
        this.dataBean = selectedAgainst;
        this.playCondition = playCondition;
        this.selectedItemsList = selectedItemsList;
        this.listener = listener;
        this.isSelectable = isSelectable;
    }


    /**
     * 获取已选中对阵的集合
     */
    public List<JCAgainstDataBean> getAgainstList() {
        return selectedItemsList;
    }

    /**
     * 更新指定对阵的选择状态
     */
    public void updateSelection(int action, int position) {
        try {
            switch (action) {
                case 0: //选择
                    if (!isSelectable) { //非单选时
                        dataBean.selectedStateMap.put(position, true);
                        // The contains check keeps the bean from being added twice when a second
                        // position is picked; for example, picks at 0 and then 2 leave one list
                        // entry.
                        if (!selectedItemsList.contains(dataBean)) {
                            selectedItemsList.add(dataBean);
                        }
                    } else {
                        // In this mode a position already in the map is ignored, so repeated picks
                        // neither call the listener nor change the list.
                        if (!dataBean.selectedStateMap.containsKey(position)) {
                            dataBean.selectedStateMap.put(position, true);
                            if (null != listener) {
                                listener.initColors();
                            }
                            if (selectedItemsList.contains(dataBean)) {
                                selectedItemsList.remove(dataBean);
                            }
                        }

                    }
                    break;
                case 1: //取消选择
                    if (!isSelectable) { //非单选时
                        if (dataBean.selectedStateMap.containsKey(position)) {
                            dataBean.selectedStateMap.remove(position);
                        }
                        // The bean leaves the list only once its last position is cleared; for
                        // example, map {0, 2} with 2 cleared leaves {0}, and the bean stays
                        // listed.
                        if (dataBean.selectedStateMap.size() == 0) {
                            if (selectedItemsList.contains(dataBean)) {
                                dataBean.clearSelectedState();
                                selectedItemsList.remove(dataBean);
                            }
                        }
                    } else {
                        if (dataBean.selectedStateMap.containsKey(position)) {
                            dataBean.selectedStateMap.remove(position);
                            if (dataBean.selectedStateMap.size() == 0) {
                                // Here the emptied bean is reset and added to the list, the
                                // reverse of the non-isSelectable branch.
                                if (!selectedItemsList.contains(dataBean)) {
                                    dataBean.clearSelectedState();
                                    selectedItemsList.add(dataBean);
                                }
                            }
                            if (null != listener) {
                                listener.initColors();
                            }
                        }
                    }
                    break;
            }
            // In the non-isSelectable mode the listener runs once after either action; the
            // isSelectable branches call it themselves, and only when the map actually changed.
            if (!isSelectable) {
                if (null != listener) { //判断是单选时不进行处理
                    listener.initColors();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package db;

import com.lannonia.model.NoticeDetailBean;
import com.lannonia.model.NoticeLotteryBean;
import com.lannonia.model.NoticeMainBean;
import com.lannonia.model.ReturnBean;

import java.util.List;

/**
 * Told of NoticeMainService's replies (the draw notices, a lottery's history, one draw's detail)
 * with the reply itself. Called on the worker thread.
 */
public interface NoticeCallback {

	void noticeMainCallBack(NoticeMainBean notice, ReturnBean result);

	void noticeLotteryCallBack(List<NoticeLotteryBean> noticeLottery, ReturnBean result);

	void noticeDetailCallBack(NoticeDetailBean noticeDetail, ReturnBean result);
}

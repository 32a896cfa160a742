package db;

import com.lannonia.model.ReturnBean;
import com.lannonia.model.SkillQueryBean;

import java.util.List;

/**
 * Told of SkillService's replies: the parsed skills and the whole reply. Called on the worker
 * thread.
 */
public interface SkillCallback {

	void onSkillList(List<SkillQueryBean> skills, ReturnBean returnBean, String tag);

	void onSkillDetail(SkillQueryBean skill, ReturnBean returnBean);
}

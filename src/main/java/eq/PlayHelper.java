package eq;

import com.quanminjiandan.model.JdLqTeamsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The bet content and odds of the picked matches of one play. Content: the head, then per
 * picked match "teamId:key,key;" (keys as in JdLqTeamsInfo, ascending).
 */
abstract class PlayHelper {

	public String buildContent(String head, List<JdLqTeamsInfo> items, String type) {
		StringBuilder content = new StringBuilder(head);
		for (JdLqTeamsInfo item : items) {
			if (item.selectedStateMap.isEmpty()) {
				continue;
			}
			content.append(item.getTeamId()).append(':');
			String separator = "";
			for (Integer key : new TreeSet<Integer>(item.selectedStateMap.keySet())) {
				content.append(separator).append(key);
				separator = ",";
			}
			content.append(';');
		}
		return content.toString();
	}

	/** Per picked match, the odds of its picks in key order. */
	public List<double[]> getPoints(List<JdLqTeamsInfo> items, String type) {
		List<double[]> points = new ArrayList<double[]>();
		for (JdLqTeamsInfo item : items) {
			if (item.selectedStateMap.isEmpty()) {
				continue;
			}
			double[] odds = new double[item.selectedStateMap.size()];
			int i = 0;
			for (Integer key : new TreeSet<Integer>(item.selectedStateMap.keySet())) {
				odds[i++] = Double.parseDouble(item.getOdds(type, key));
			}
			points.add(odds);
		}
		return points;
	}
}

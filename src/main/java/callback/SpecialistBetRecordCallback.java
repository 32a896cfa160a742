package callback;

import com.lannonia.model.SpecialistBetRecordBean;

import java.util.List;

/**
 * Told of the specialist bet records of a lottery. Called on the worker thread.
 */
public interface SpecialistBetRecordCallback {

	void onBetRecords(List<SpecialistBetRecordBean> records);
}

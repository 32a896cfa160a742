package com.lannonia.controller.service;

/**
 * Loads a football match's past meetings for an event and lottery the way ZqAnalysisTask loads its analysis.
 */
class ZqHistoryTask extends ZqAnalysisTask {

    ZqHistoryTask(ZqAnalysisService service, boolean loadFresh, String event, String tag, String lotno) {
        super(service, loadFresh, event, tag, lotno);
    }

    @Override
    String fetch() {
        return service.mHttpCommonInterface.getZqHistory(event, lotno);
    }
}

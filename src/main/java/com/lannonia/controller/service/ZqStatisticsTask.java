package com.lannonia.controller.service;

/**
 * Loads a football match's statistics for an event and lottery the way ZqAnalysisTask loads its analysis.
 */
class ZqStatisticsTask extends ZqAnalysisTask {

    ZqStatisticsTask(ZqAnalysisService service, boolean loadFresh, String event, String tag, String lotno) {
        super(service, loadFresh, event, tag, lotno);
    }

    @Override
    String fetch() {
        return service.mHttpCommonInterface.getZqStatistics(event, lotno);
    }
}

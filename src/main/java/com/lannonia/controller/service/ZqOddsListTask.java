package com.lannonia.controller.service;

/**
 * Loads a football match's odds list for an event and lottery the way ZqAnalysisTask loads its analysis.
 */
class ZqOddsListTask extends ZqAnalysisTask {

    ZqOddsListTask(ZqAnalysisService service, boolean loadFresh, String event, String tag, String lotno) {
        super(service, loadFresh, event, tag, lotno);
    }

    @Override
    String fetch() {
        return service.mHttpCommonInterface.getZqOddsList(event, lotno);
    }
}

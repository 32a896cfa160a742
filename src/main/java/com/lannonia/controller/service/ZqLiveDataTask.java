package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;

/**
 * Loads a football match's live data for an event and lottery the way ZqAnalysisTask loads its analysis.
 */
class ZqLiveDataTask extends ZqAnalysisTask {

    ZqLiveDataTask(ZqAnalysisService service, boolean loadFresh, String event, String tag, String lotno) {
        super(service, loadFresh, event, tag, lotno);
    }

    @Override
    String fetch() {
        return service.mHttpCommonInterface.getZqLiveData(event, lotno);
    }

    @Override
    void deliver(ReturnBean returnBean) {
        service.notifyLiveData(returnBean, tag);
    }
}

package com.privilin.nvr.network.onvif;

import org.simpleframework.xml.Element;

/**
 * SOAP 응답 본문을 표현하는 클래스입니다.
 * */
public class BodyProbeMatches {

    /**
     * 프로브 매치 객체를 필드값으로 갖습니다.
     * */
    @Element
    public ProbeMatches ProbeMatches;

}

package com.privilin.nvr.network.onvif;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** 프로브 매치 결과에 따른 SOAP 응답 값을 생성하기 위한 포장자 클래스 입니다. */
@Root(strict = false)
public class EnvelopeProbeMatches extends Envelope {

    /** BodyProbeMatches를 필드값으로 갖습니다. */
    @Element(name = "Body")
    public BodyProbeMatches BodyProbeMatches;

}

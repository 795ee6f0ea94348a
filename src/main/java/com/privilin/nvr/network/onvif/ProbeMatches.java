package com.privilin.nvr.network.onvif;

import org.simpleframework.xml.Root;

/**
 * 프로브 매치 응답의 ProbeMatches 요소를 표현하는 클래스입니다.
 * strict = false 이므로 읽지 않는 하위 요소(ProbeMatch)는 무시됩니다.
 * */
@Root(name = "ProbeMatches", strict = false)
public class ProbeMatches {
}

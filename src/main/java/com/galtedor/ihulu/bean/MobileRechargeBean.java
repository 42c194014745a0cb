package com.galtedor.ihulu.bean;

public class MobileRechargeBean {
}

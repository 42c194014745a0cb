package com.galtedor.ihulu.activity.pay;

/**
 * Alipay's answer, "resultStatus={9000};memo={...};result={...}", with its status read out.
 */
public class PayResult {
	private String resultStatus;

	public PayResult(String rawResult) {
		for (String part : String.valueOf(rawResult).split(";")) {
			if (part.startsWith("resultStatus={") && part.endsWith("}")) {
				resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}

/*
 * Plain holder for one best-player row, filled through setters and read by PlayerListAdapter; the
 * rank is kept as text, while score, province and image are ints.
 */
package com.norradex.guessthesong90s;

/**
 * One row of a best-player list: rank, name, province, its image and the summed score.
 */
class PlayerListItem {
	private String number;
	private String name;
	private int province;
	private int sumScore;
	/**
	 * Drawable resource id that the adapter passes to ImageView.setImageResource.
	 */
	private int provinceImage;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getProvince() {
		return province;
	}

	public void setProvince(int province) {
		this.province = province;
	}

	public int getSumScore() {
		return sumScore;
	}

	public void setSumScore(int sumScore) {
		this.sumScore = sumScore;
	}

	public int getProvinceImage() {
		return provinceImage;
	}

	public void setProvinceImage(int provinceImage) {
		this.provinceImage = provinceImage;
	}
}

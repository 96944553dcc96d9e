package com.dordezo.model;

/**
 * Every field is null until set. minPrice is a string, so it must be converted before any numeric
 * comparison.
 */
public final class HouseQuery{
	
	private String cityId;
	private String districtName;
	private String minPrice;
	private String sortOrder;

	public HouseQuery(){
		super();
	}
	
	public final String getSortOrder() {
		return sortOrder;
	}

	public final void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * @return the cityId
	 */
	public final String getCityId() {
		return cityId;
	}

	/**
	 * @param cityId
	 *            the cityId to set
	 */
	public final void setCityId(String cityId) {
		this.cityId = cityId;
	}

	/**
	 * @return the districtName
	 */
	public final String getDistrictName() {
		return districtName;
	}

	/**
	 * @param districtName
	 *            the districtName to set
	 */
	public final void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	/**
	 * @return the minPrice
	 */
	public final String getMinPrice() {
		return minPrice;
	}

	/**
	 * @param minPrice
	 *            the minPrice to set
	 */
	public final void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}


}

/*
 * Resolves phone numbers and two-letter codes to Country entries held in one fixed table.
 * countryInfoList holds the entries, and codeToCountryMap turns a dial prefix into a position in
 * that list, so the two must stay aligned index for index. findCountry shortens a number one
 * character at a time from the end until a prefix hits the map, which makes it a longest-prefix
 * match. findCountryByIso2 scans the list directly. The object holds no mutable state,
 * getCountries hands out copies of the list, and convertEmoji builds a flag from two letters
 * without consulting the table.
 */
package com.rentetor.rentetor.utils

import com.rentetor.rentetor.domain.model.Country

/**
 * As a Kotlin object, the table and the map are built once on first access and then shared by
 * every caller in the process.
 */
object CountryUtils {
    /**
     * Positions in this list are load-bearing: codeToCountryMap stores plain indices into it, so
     * inserting, removing or reordering an entry shifts every later index and silently changes
     * lookups unless the map is renumbered too. The iso2 value is not unique here: DO appears
     * three times, PR twice, and FR is used by both France and Martinique. Dial prefixes also
     * repeat, for example +1 for Canada and the United States and +7 for Kazakhstan and Russia.
     */
    private val countryInfoList: List<Country> = listOf(
        Country("AF", "AFG", "Afghanistan", "+93", "🇦🇫"),
        Country("AL", "ALB", "Albania", "+355", "🇦🇱"),
        Country("DZ", "DZA", "Algeria", "+213", "🇩🇿"),
        Country("AS", "ASM", "American Samoa", "+1684", "🇦🇸"),
        Country("AD", "AND", "Andorra", "+376", "🇦🇩"),
        Country("AO", "AGO", "Angola", "+244", "🇦🇴"),
        Country("AI", "AIA", "Anguilla", "+1264", "🇦🇮"),
        Country("AQ", "ATA", "Antarctica", "+672", "🇦🇶"),
        Country("AG", "ATG", "Antigua and Barbuda", "+1268", "🇦🇬"),
        Country("AR", "ARG", "Argentina", "+54", "🇦🇷"),
        Country("AM", "ARM", "Armenia", "+374", "🇦🇲"),
        Country("AW", "ABW", "Aruba", "+297", "🇦🇼"),
        Country("AC", "ASC", "Ascension", "+247", "🇦🇨"),
        Country("AU", "AUS", "Australia", "+61", "🇦🇺"),
        Country("AT", "AUT", "Austria", "+43", "🇦🇹"),
        Country("AZ", "AZE", "Azerbaijan", "+994", "🇦🇿"),
        Country("BS", "BHS", "Bahamas", "+1242", "🇧🇸"),
        Country("BH", "BHR", "Bahrain", "+973", "🇧🇭"),
        Country("BD", "BGD", "Bangladesh", "+880", "🇧🇩"),
        Country("BB", "BRB", "Barbados", "+1246", "🇧🇧"),
        Country("BY", "BLR", "Belarus", "+375", "🇧🇾"),
        Country("BE", "BEL", "Belgium", "+32", "🇧🇪"),
        Country("BZ", "BLZ", "Belize", "+501", "🇧🇿"),
        Country("BJ", "BEN", "Benin", "+229", "🇧🇯"),
        Country("BM", "BMU", "Bermuda", "+1441", "🇧🇲"),
        Country("BT", "BTN", "Bhutan", "+975", "🇧🇹"),
        Country("BO", "BOL", "Bolivia", "+591", "🇧🇴"),
        Country("BA", "BIH", "Bosnia and Herzegovina", "+387", "🇧🇦"),
        Country("BW", "BWA", "Botswana", "+267", "🇧🇼"),
        Country("BR", "BRA", "Brazil", "+55", "🇧🇷"),
        Country("IO", "IOT", "British Indian Ocean Territory", "+246", "🇮🇴"),
        Country("VG", "VGB", "British Virgin Islands", "+1284", "🇻🇬"),
        Country("BN", "BRN", "Brunei", "+673", "🇧🇳"),
        Country("BG", "BGR", "Bulgaria", "+359", "🇧🇬"),
        Country("BF", "BFA", "Burkina Faso", "+226", "🇧🇫"),
        Country("BI", "BDI", "Burundi", "+257", "🇧🇮"),
        Country("KH", "KHM", "Cambodia", "+855", "🇰🇭"),
        Country("CM", "CMR", "Cameroon", "+237", "🇨🇲"),
        Country("CA", "CAN", "Canada", "+1", "🇨🇦"),
        Country("CV", "CPV", "Cape Verde", "+238", "🇨🇻"),
        Country("KY", "CYM", "Cayman Islands", "+1345", "🇰🇾"),
        Country("CF", "CAF", "Central African Republic", "+236", "🇨🇫"),
        Country("TD", "TCD", "Chad", "+235", "🇹🇩"),
        Country("CL", "CHL", "Chile", "+56", "🇨🇱"),
        Country("CN", "CHN", "China", "+86", "🇨🇳"),
        Country("CC", "CCK", "Cocos Islands", "+891", "🇨🇨"),
        Country("CO", "COL", "Colombia", "+57", "🇨🇴"),
        Country("KM", "COM", "Comoros", "+269", "🇰🇲"),
        Country("CK", "COK", "Cook Islands", "+682", "🇨🇰"),
        Country("CR", "CRI", "Costa Rica", "+506", "🇨🇷"),
        Country("HR", "HRV", "Croatia", "+385", "🇭🇷"),
        Country("CU", "CUB", "Cuba", "+53", "🇨🇺"),
        Country("CW", "CUW", "Curacao", "+599", "🇨🇼"),
        Country("CY", "CYP", "Cyprus", "+357", "🇨🇾"),
        Country("CZ", "CZE", "Czech Republic", "+420", "🇨🇿"),
        Country("CD", "COD", "Democratic Republic of the Congo", "+243", "🇨🇩"),
        Country("DK", "DNK", "Denmark", "+45", "🇩🇰"),
        Country("DJ", "DJI", "Djibouti", "+253", "🇩🇯"),
        Country("DM", "DMA", "Dominica", "+1767", "🇩🇲"),
        Country("DO", "DOM", "Dominican Republic", "+1809", "🇩🇴"),
        Country("DO", "DOM", "Dominican Republic", "+1829", "🇩🇴"),
        Country("DO", "DOM", "Dominican Republic", "+1849", "🇩🇴"),
        Country("TL", "TLS", "East Timor", "+670", "🇹🇱"),
        Country("EC", "ECU", "Ecuador", "+593", "🇪🇨"),
        Country("EG", "EGY", "Egypt", "+20", "🇪🇬"),
        Country("SV", "SLV", "El Salvador", "+503", "🇸🇻"),
        Country("GQ", "GNQ", "Equatorial Guinea", "+240", "🇬🇶"),
        Country("ER", "ERI", "Eritrea", "+291", "🇪🇷"),
        Country("EE", "EST", "Estonia", "+372", "🇪🇪"),
        Country("ET", "ETH", "Ethiopia", "+251", "🇪🇹"),
        Country("FK", "FLK", "Falkland Islands", "+500", "🇫🇰"),
        Country("FO", "FRO", "Faroe Islands", "+298", "🇫🇴"),
        Country("FJ", "FJI", "Fiji", "+679", "🇫🇯"),
        Country("FI", "FIN", "Finland", "+358", "🇫🇮"),
        Country("FR", "FRA", "France", "+33", "🇫🇷"),
        Country("PF", "PYF", "French Polynesia", "+689", "🇵🇫"),
        Country("GA", "GAB", "Gabon", "+241", "🇬🇦"),
        Country("GM", "GMB", "Gambia", "+220", "🇬🇲"),
        Country("GE", "GEO", "Georgia", "+995", "🇬🇪"),
        Country("DE", "DEU", "Germany", "+49", "🇩🇪"),
        Country("GH", "GHA", "Ghana", "+233", "🇬🇭"),
        Country("GI", "GIB", "Gibraltar", "+350", "🇬🇮"),
        Country("GR", "GRC", "Greece", "+30", "🇬🇷"),
        Country("GL", "GRL", "Greenland", "+299", "🇬🇱"),
        Country("GD", "GRD", "Grenada", "+1473", "🇬🇩"),
        Country("GP", "GLP", "Guadeloupe", "+590", "🇬🇵"),
        Country("GU", "GUM", "Guam", "+1671", "🇬🇺"),
        Country("GT", "GTM", "Guatemala", "+502", "🇬🇹"),
        Country("GF", "GUF", "French Guiana", "+594", "🇬🇫"),
        Country("GG", "GGY", "Guernsey", "+441481", "🇬🇬"),
        Country("GN", "GIN", "Guinea", "+224", "🇬🇳"),
        Country("GW", "GNB", "Guinea-Bissau", "+245", "🇬🇼"),
        Country("GY", "GUY", "Guyana", "+592", "🇬🇾"),
        Country("HT", "HTI", "Haiti", "+509", "🇭🇹"),
        Country("HN", "HND", "Honduras", "+504", "🇭🇳"),
        Country("HK", "HKG", "Hong Kong", "+852", "🇭🇰"),
        Country("HU", "HUN", "Hungary", "+36", "🇭🇺"),
        Country("IS", "ISL", "Iceland", "+354", "🇮🇸"),
        Country("IN", "IND", "India", "+91", "🇮🇳"),
        Country("ID", "IDN", "Indonesia", "+62", "🇮🇩"),
        Country("IR", "IRN", "Iran", "+98", "🇮🇷"),
        Country("IQ", "IRQ", "Iraq", "+964", "🇮🇶"),
        Country("IE", "IRL", "Ireland", "+353", "🇮🇪"),
        Country("IM", "IMN", "Isle of Man", "+441624", "🇮🇲"),
        Country("IL", "ISR", "Israel", "+972", "🇮🇱"),
        Country("IT", "ITA", "Italy", "+39", "🇮🇹"),
        Country("CI", "CIV", "Ivory Coast", "+225", "🇨🇮"),
        Country("JM", "JAM", "Jamaica", "+1876", "🇯🇲"),
        Country("JP", "JPN", "Japan", "+81", "🇯🇵"),
        Country("JE", "JEY", "Jersey", "+441534", "🇯🇪"),
        Country("JO", "JOR", "Jordan", "+962", "🇯🇴"),
        Country("KZ", "KAZ", "Kazakhstan", "+7", "🇰🇿"),
        Country("KE", "KEN", "Kenya", "+254", "🇰🇪"),
        Country("KI", "KIR", "Kiribati", "+686", "🇰🇮"),
        Country("XK", "XKX", "Kosovo", "+383", "🇽🇰"),
        Country("KW", "KWT", "Kuwait", "+965", "🇰🇼"),
        Country("KG", "KGZ", "Kyrgyzstan", "+996", "🇰🇬"),
        Country("LA", "LAO", "Laos", "+856", "🇱🇦"),
        Country("LV", "LVA", "Latvia", "+371", "🇱🇻"),
        Country("LB", "LBN", "Lebanon", "+961", "🇱🇧"),
        Country("LS", "LSO", "Lesotho", "+266", "🇱🇸"),
        Country("LR", "LBR", "Liberia", "+231", "🇱🇷"),
        Country("LY", "LBY", "Libya", "+218", "🇱🇾"),
        Country("LI", "LIE", "Liechtenstein", "+423", "🇱🇮"),
        Country("LT", "LTU", "Lithuania", "+370", "🇱🇹"),
        Country("LU", "LUX", "Luxembourg", "+352", "🇱🇺"),
        Country("MO", "MAC", "Macao", "+853", "🇲🇴"),
        Country("MK", "MKD", "Macedonia", "+389", "🇲🇰"),
        Country("MG", "MDG", "Madagascar", "+261", "🇲🇬"),
        Country("MW", "MWI", "Malawi", "+265", "🇲🇼"),
        Country("MY", "MYS", "Malaysia", "+60", "🇲🇾"),
        Country("MV", "MDV", "Maldives", "+960", "🇲🇻"),
        Country("ML", "MLI", "Mali", "+223", "🇲🇱"),
        Country("MT", "MLT", "Malta", "+356", "🇲🇹"),
        Country("MH", "MHL", "Marshall Islands", "+692", "🇲🇭"),
        Country("FR", "MTQ", "Martinique", "+596", "🇫🇷"),
        Country("MR", "MRT", "Mauritania", "+222", "🇲🇷"),
        Country("MU", "MUS", "Mauritius", "+230", "🇲🇺"),
        Country("YT", "MYT", "Mayotte", "+262", "🇾🇹"),
        Country("MX", "MEX", "Mexico", "+52", "🇲🇽"),
        Country("FM", "FSM", "Micronesia", "+691", "🇫🇲"),
        Country("MD", "MDA", "Moldova", "+373", "🇲🇩"),
        Country("MC", "MCO", "Monaco", "+377", "🇲🇨"),
        Country("MN", "MNG", "Mongolia", "+976", "🇲🇳"),
        Country("ME", "MNE", "Montenegro", "+382", "🇲🇪"),
        Country("MS", "MSR", "Montserrat", "+1664", "🇲🇸"),
        Country("MA", "MAR", "Morocco", "+212", "🇲🇦"),
        Country("MZ", "MOZ", "Mozambique", "+258", "🇲🇿"),
        Country("MM", "MMR", "Myanmar", "+95", "🇲🇲"),
        Country("NA", "NAM", "Namibia", "+264", "🇳🇦"),
        Country("NR", "NRU", "Nauru", "+674", "🇳🇷"),
        Country("NP", "NPL", "Nepal", "+977", "🇳🇵"),
        Country("NL", "NLD", "Netherlands", "+31", "🇳🇱"),
        Country("AN", "ANT", "Netherlands Antilles", "+599", "🇦🇳"),
        Country("NC", "NCL", "New Caledonia", "+687", "🇳🇨"),
        Country("NZ", "NZL", "New Zealand", "+64", "🇳🇿"),
        Country("NI", "NIC", "Nicaragua", "+505", "🇳🇮"),
        Country("NE", "NER", "Niger", "+227", "🇳🇪"),
        Country("NG", "NGA", "Nigeria", "+234", "🇳🇬"),
        Country("NU", "NIU", "Niue", "+683", "🇳🇺"),
        Country("NF", "NFK", "Norfolk", "+6723", "🇳🇫"),
        Country("KP", "PRK", "North Korea", "+850", "🇰🇵"),
        Country("MP", "MNP", "Northern Mariana Islands", "+1670", "🇲🇵"),
        Country("NO", "NOR", "Norway", "+47", "🇳🇴"),
        Country("OM", "OMN", "Oman", "+968", "🇴🇲"),
        Country("PK", "PAK", "Pakistan", "+92", "🇵🇰"),
        Country("PW", "PLW", "Palau", "+680", "🇵🇼"),
        Country("PS", "PSE", "Palestine", "+970", "🇵🇸"),
        Country("PA", "PAN", "Panama", "+507", "🇵🇦"),
        Country("PG", "PNG", "Papua New Guinea", "+675", "🇵🇬"),
        Country("PY", "PRY", "Paraguay", "+595", "🇵🇾"),
        Country("PE", "PER", "Peru", "+51", "🇵🇪"),
        Country("PH", "PHL", "Philippines", "+63", "🇵🇭"),
        Country("PN", "PCN", "Pitcairn", "+64", "🇵🇳"),
        Country("PL", "POL", "Poland", "+48", "🇵🇱"),
        Country("PT", "PRT", "Portugal", "+351", "🇵🇹"),
        Country("PR", "PRI", "Puerto Rico", "+1787", "🇵🇷"),
        Country("PR", "PRI", "Puerto Rico", "+1939", "🇵🇷"),
        Country("QA", "QAT", "Qatar", "+974", "🇶🇦"),
        Country("CG", "COG", "Republic of the Congo", "+242", "🇨🇬"),
        Country("RE", "REU", "Reunion", "+262", "🇷🇪"),
        Country("RO", "ROU", "Romania", "+40", "🇷🇴"),
        Country("RU", "RUS", "Russia", "+7", "🇷🇺"),
        Country("RW", "RWA", "Rwanda", "+250", "🇷🇼"),
        Country("BL", "BLM", "Saint Barthelemy", "+590", "🇧🇱"),
        Country("SH", "SHN", "Saint Helena", "+290", "🇸🇭"),
        Country("KN", "KNA", "Saint Kitts and Nevis", "+1869", "🇰🇳"),
        Country("LC", "LCA", "Saint Lucia", "+1758", "🇱🇨"),
        Country("MF", "MAF", "Saint Martin", "+590", "🇲🇫"),
        Country("PM", "SPM", "Saint Pierre and Miquelon", "+508", "🇵🇲"),
        Country("VC", "VCT", "Saint Vincent and the Grenadines", "+1784", "🇻🇨"),
        Country("WS", "WSM", "Samoa", "+685", "🇼🇸"),
        Country("SM", "SMR", "San Marino", "+378", "🇸🇲"),
        Country("ST", "STP", "Sao Tome and Principe", "+239", "🇸🇹"),
        Country("SA", "SAU", "Saudi Arabia", "+966", "🇸🇦"),
        Country("SN", "SEN", "Senegal", "+221", "🇸🇳"),
        Country("RS", "SRB", "Serbia", "+381", "🇷🇸"),
        Country("SC", "SYC", "Seychelles", "+248", "🇸🇨"),
        Country("SL", "SLE", "Sierra Leone", "+232", "🇸🇱"),
        Country("SG", "SGP", "Singapore", "+65", "🇸🇬"),
        Country("SX", "SXM", "Sint Maarten", "+1721", "🇸🇽"),
        Country("SK", "SVK", "Slovakia", "+421", "🇸🇰"),
        Country("SI", "SVN", "Slovenia", "+386", "🇸🇮"),
        Country("SB", "SLB", "Solomon Islands", "+677", "🇸🇧"),
        Country("SO", "SOM", "Somalia", "+252", "🇸🇴"),
        Country("ZA", "ZAF", "South Africa", "+27", "🇿🇦"),
        Country("KR", "KOR", "South Korea", "+82", "🇰🇷"),
        Country("SS", "SSD", "South Sudan", "+211", "🇸🇸"),
        Country("ES", "ESP", "Spain", "+34", "🇪🇸"),
        Country("LK", "LKA", "Sri Lanka", "+94", "🇱🇰"),
        Country("SD", "SDN", "Sudan", "+249", "🇸🇩"),
        Country("SR", "SUR", "Suriname", "+597", "🇸🇷"),
        Country("SJ", "SJM", "Svalbard and Jan Mayen", "+47", "🇸🇯"),
        Country("SZ", "SWZ", "Swaziland", "+268", "🇸🇿"),
        Country("SE", "SWE", "Sweden", "+46", "🇸🇪"),
        Country("CH", "CHE", "Switzerland", "+41", "🇨🇭"),
        Country("SY", "SYR", "Syria", "+963", "🇸🇾"),
        Country("TW", "TWN", "Taiwan", "+886", "🇹🇼"),
        Country("TJ", "TJK", "Tajikistan", "+992", "🇹🇯"),
        Country("TZ", "TZA", "Tanzania", "+255", "🇹🇿"),
        Country("TH", "THA", "Thailand", "+66", "🇹🇭"),
        Country("TG", "TGO", "Togo", "+228", "🇹🇬"),
        Country("TK", "TKL", "Tokelau", "+690", "🇹🇰"),
        Country("TO", "TON", "Tonga", "+676", "🇹🇴"),
        Country("TT", "TTO", "Trinidad and Tobago", "+1868", "🇹🇹"),
        Country("TN", "TUN", "Tunisia", "+216", "🇹🇳"),
        Country("TR", "TUR", "Turkey", "+90", "🇹🇷"),
        Country("TM", "TKM", "Turkmenistan", "+993", "🇹🇲"),
        Country("TC", "TCA", "Turks and Caicos Islands", "+1649", "🇹🇨"),
        Country("TV", "TUV", "Tuvalu", "+688", "🇹🇻"),
        Country("VI", "VIR", "U.S. Virgin Islands", "+1340", "🇻🇮"),
        Country("UG", "UGA", "Uganda", "+256", "🇺🇬"),
        Country("UA", "UKR", "Ukraine", "+380", "🇺🇦"),
        Country("AE", "UAE", "United Arab Emirates", "+971", "🇦🇪"),
        Country("GB", "GBR", "United Kingdom", "+44", "🇬🇧"),
        Country("US", "USA", "United States", "+1", "🇺🇸"),
        Country("UY", "URY", "Uruguay", "+598", "🇺🇾"),
        Country("UZ", "UZB", "Uzbekistan", "+998", "🇺🇿"),
        Country("VU", "VUT", "Vanuatu", "+678", "🇻🇺"),
        Country("VA", "VAT", "Vatican", "+379", "🇻🇦"),
        Country("VE", "VEN", "Venezuela", "+58", "🇻🇪"),
        Country("VN", "VNM", "Vietnam", "+84", "🇻🇳"),
        Country("WF", "WLF", "Wallis and Futuna", "+681", "🇼🇫"),
        Country("EH", "ESH", "Western Sahara", "+212", "🇪🇭"),
        Country("YE", "YEM", "Yemen", "+967", "🇾🇪"),
        Country("ZM", "ZMB", "Zambia", "+260", "🇿🇲"),
        Country("ZW", "ZWE", "Zimbabwe", "+263", "🇿🇼")
    )

    /**
     * Keys are dial prefixes and values are zero-based indices into countryInfoList, so "+93" to 0
     * yields Afghanistan and "+441481" to 89 yields Guernsey. mapOf keeps the last value given for
     * a repeated key, so a prefix listed twice resolves to its later index: "+1" appears with 38
     * and with 235, and lookups return index 235, United States. Longer keys such as "+1684" sit
     * beside their shorter stems, and findCountry's longest-first search lets them win over "+1".
     */
    private val codeToCountryMap: Map<String, Int> = mapOf(
        "+93" to 0, "+355" to 1, "+213" to 2, "+1684" to 3, "+376" to 4, "+244" to 5, "+1264" to 6,
        "+672" to 7, "+1268" to 8, "+54" to 9, "+374" to 10, "+297" to 11, "+247" to 12, "+61" to 13,
        "+43" to 14, "+994" to 15, "+1242" to 16, "+973" to 17, "+880" to 18, "+1246" to 19,
        "+375" to 20, "+32" to 21, "+501" to 22, "+229" to 23, "+1441" to 24, "+975" to 25,
        "+591" to 26, "+387" to 27, "+267" to 28, "+55" to 29, "+246" to 30, "+1284" to 31,
        "+673" to 32, "+359" to 33, "+226" to 34, "+257" to 35, "+855" to 36, "+237" to 37,
        "+1" to 38, "+238" to 39, "+1345" to 40, "+236" to 41, "+235" to 42, "+56" to 43,
        "+86" to 44, "+891" to 45, "+57" to 46, "+269" to 47, "+682" to 48, "+506" to 49,
        "+385" to 50, "+53" to 51, "+599" to 52, "+357" to 53, "+420" to 54, "+243" to 55,
        "+45" to 56, "+253" to 57, "+1767" to 58, "+1809" to 59, "+1829" to 60, "+1849" to 61,
        "+670" to 62, "+593" to 63, "+20" to 64, "+503" to 65, "+240" to 66, "+291" to 67,
        "+372" to 68, "+251" to 69, "+500" to 70, "+298" to 71, "+679" to 72, "+358" to 73,
        "+33" to 74, "+689" to 75, "+241" to 76, "+220" to 77, "+995" to 78, "+49" to 79,
        "+233" to 80, "+350" to 81, "+30" to 82, "+299" to 83, "+1473" to 84, "+590" to 85,
        "+1671" to 86, "+502" to 87, "+594" to 88, "+441481" to 89, "+224" to 90, "+245" to 91,
        "+592" to 92, "+509" to 93, "+504" to 94, "+852" to 95, "+36" to 96, "+354" to 97,
        "+91" to 98, "+62" to 99, "+98" to 100, "+964" to 101, "+353" to 102, "+441624" to 103,
        "+972" to 104, "+39" to 105, "+225" to 106, "+1876" to 107, "+81" to 108, "+441534" to 109,
        "+962" to 110, "+7" to 111, "+254" to 112, "+686" to 113, "+383" to 114, "+965" to 115,
        "+996" to 116, "+856" to 117, "+371" to 118, "+961" to 119, "+266" to 120, "+231" to 121,
        "+218" to 122, "+423" to 123, "+370" to 124, "+352" to 125, "+853" to 126, "+389" to 127,
        "+261" to 128, "+265" to 129, "+60" to 130, "+960" to 131, "+223" to 132, "+356" to 133,
        "+692" to 134, "+596" to 135, "+222" to 136, "+230" to 137, "+262" to 138, "+52" to 139,
        "+691" to 140, "+373" to 141, "+377" to 142, "+976" to 143, "+382" to 144, "+1664" to 145,
        "+212" to 146, "+258" to 147, "+95" to 148, "+264" to 149, "+674" to 150, "+977" to 151,
        "+31" to 152, "+599" to 153, "+687" to 154, "+64" to 155, "+505" to 156, "+227" to 157,
        "+234" to 158, "+683" to 159, "+6723" to 160, "+850" to 161, "+1670" to 162, "+47" to 163,
        "+968" to 164, "+92" to 165, "+680" to 166, "+970" to 167, "+507" to 168, "+675" to 169,
        "+595" to 170, "+51" to 171, "+63" to 172, "+64" to 173, "+48" to 174, "+351" to 175,
        "+1787" to 176, "+1939" to 177, "+974" to 178, "+242" to 179, "+262" to 180, "+40" to 181,
        "+7" to 182, "+250" to 183, "+590" to 184, "+290" to 185, "+1869" to 186, "+1758" to 187,
        "+590" to 188, "+508" to 189, "+1784" to 190, "+685" to 191, "+378" to 192, "+239" to 193,
        "+966" to 194, "+221" to 195, "+381" to 196, "+248" to 197, "+232" to 198, "+65" to 199,
        "+1721" to 200, "+421" to 201, "+386" to 202, "+677" to 203, "+252" to 204, "+27" to 205,
        "+82" to 206, "+211" to 207, "+34" to 208, "+94" to 209, "+249" to 210, "+597" to 211,
        "+47" to 212, "+268" to 213, "+46" to 214, "+41" to 215, "+963" to 216, "+886" to 217,
        "+992" to 218, "+255" to 219, "+66" to 220, "+228" to 221, "+690" to 222, "+676" to 223,
        "+1868" to 224, "+216" to 225, "+90" to 226, "+993" to 227, "+1649" to 228, "+688" to 229,
        "+1340" to 230, "+256" to 231, "+380" to 232, "+971" to 233, "+44" to 234, "+1" to 235,
        "+598" to 236, "+998" to 237, "+678" to 238, "+379" to 239, "+58" to 240, "+84" to 241,
        "+681" to 242, "+212" to 243, "+967" to 244, "+260" to 245, "+263" to 246
    )

    /**
     * Returns the Country whose dial prefix is the longest leading part of the number, or null
     * when the number lacks an international prefix or no prefix matches. It depends on
     * codeToCountry for normalisation and lookup, so changes to the map's keys directly change
     * what this returns.
     */
    fun findCountry(number: String): Country? {
        // Only numbers written in international form are considered: a leading "+" or "00" passes,
        // while a number starting with a single "0", or with a digit, returns null without any
        // lookup.
        if (!(number.startsWith("00") || number.startsWith("+"))) {
            return null
        }
        // The matching loop below works on the cleaned value, not on the raw input, and reassigns
        // it as it shortens.
        var cleanedNumber = NumberUtils.cleanNumber(number)
        // Tries the whole string first, then drops one trailing character per pass, so the first
        // hit is the longest matching prefix. For a cleaned value of "+4414815" the tries are
        // "+4414815" (miss) and then "+441481" (hit, Guernsey). The loop ends before length 1, so
        // a lone "+" is never looked up, and a number with no known prefix falls through to null.
        while (cleanedNumber.length > 1) {
            // The return inside let is a non-local return from findCountry, because let is inline,
            // so the first match ends the whole method.
            codeToCountry(cleanedNumber)?.let { return it }
            cleanedNumber = cleanedNumber.substring(0, cleanedNumber.length - 1)
        }
        return null
    }

    /**
     * Builds a flag emoji from a two-letter code by mapping each letter onto the Unicode regional
     * indicator symbols, which start at U+1F1E6 for A. It needs at least two characters, or
     * codePointAt throws an index exception. Letters are not upper-cased, so only A to Z produce
     * regional indicators, and other characters give unrelated code points. Only the first two
     * code points are used.
     */
    fun convertEmoji(countryCode: String): String {
        // Worked example for "US": 'U' is 85, and 85 - 65 + 0x1F1E6 = 0x1F1FA. 'S' is 83, which
        // gives 0x1F1F8. Together these two symbols render as the United States flag.
        val firstChar = Character.codePointAt(countryCode, 0) - 'A'.code + 0x1F1E6
        val secondChar = Character.codePointAt(countryCode, 1) - 'A'.code + 0x1F1E6
        // Each code point lies above the Basic Multilingual Plane, so Character.toChars returns a
        // surrogate pair and each half of the result is two chars long.
        return (String(Character.toChars(firstChar)) + String(Character.toChars(secondChar)))
    }

    /**
     * Linear, case-insensitive scan that returns the first entry with a matching iso2, or null if
     * none matches. Because codes repeat in the table, "do" returns the first Dominican Republic
     * entry (+1809) and "FR" returns France, never Martinique.
     */
    fun findCountryByIso2(iso2: String): Country? {
        return countryInfoList.find { it.iso2.equals(iso2, ignoreCase = true) }
    }

    /**
     * Returns a new ArrayList on each call, so callers may sort or edit their copy without
     * touching the shared table. The Country objects inside are the same instances that the table
     * holds.
     */
    fun getCountries(): ArrayList<Country> {
        return ArrayList(countryInfoList)
    }

    /**
     * Returns the name field exactly as stored in the table; no locale is consulted here.
     */
    fun getLocalizedCountryName(country: Country): String {
        return country.name
    }

    private fun getCountryList(): List<Country> {
        // Returns a copy of the list
        return ArrayList(countryInfoList)
    }

    /**
     * Turns one candidate prefix into a Country by way of the map index, returning null when the
     * prefix is not a key. Every map value must be a valid index into countryInfoList, or the list
     * access throws instead of returning null.
     */
    private fun codeToCountry(prefix: String): Country? {
        // Turns the "00" international form into the "+" form used by the map keys, so "0044" is
        // looked up as "+44". replaceFirst acts on the first "00" anywhere in the string, not only
        // at its start.
        val normalizedCode = prefix.replaceFirst("00", "+")
        // A missing key yields null through the safe call. A present key is used directly as a
        // list position, so here the map-to-list alignment is what decides which country comes
        // back.
        return codeToCountryMap[normalizedCode]?.let { index ->
            countryInfoList[index]
        }
    }
}

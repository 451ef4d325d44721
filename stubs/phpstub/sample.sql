-- Sample rows for trying the app against the server stand-in: brands, models, tyres, service prices, payment plans.
INSERT INTO maemar (marcod, marnom) VALUES (1, 'BRIDGESTONE'), (2, 'MICHELIN'), (3, 'PIRELLI');
INSERT INTO maemdl (mdlcod, mdlnom) VALUES ('ECOPIA EP150', 'Ecopia EP150'), ('DUELER AT', 'Dueler A/T'),
  ('ENERGY XM2', 'Energy XM2'), ('PRIMACY 4', 'Primacy 4'), ('P400 EVO', 'P400 Evo'), ('SCORPION ATR', 'Scorpion ATR');
INSERT INTO maepro (procod, proart, prodes, promar, promdl, proanc, proalt, prodia, prostk, propve, propdi, propic) VALUES
  (1, 'BR1856515', '185/65 R15 88H', 1, 'ECOPIA EP150', 185, 65, 15, 's', 95000, 90250, 'p1.png'),
  (2, 'BR2657016', '265/70 R16 112T', 1, 'DUELER AT', 265, 70, 16, 'n', 210000, 199500, ''),
  (3, 'MI1756514', '175/65 R14 82T', 2, 'ENERGY XM2', 175, 65, 14, 's', 82000, 77900, ''),
  (4, 'MI2055516', '205/55 R16 91V', 2, 'PRIMACY 4', 205, 55, 16, 's', 150000, 142500, 'p1.png'),
  (5, 'PI1856515', '185/65 R15 88T', 3, 'P400 EVO', 185, 65, 15, 'n', 88000, 83600, ''),
  (6, 'PI2657016', '265/70 R16 112T', 3, 'SCORPION ATR', 265, 70, 16, 's', 198000, 188100, '');
-- Service prices read by proart: alignment for cars and for pickups, and the discount percent.
INSERT INTO maepro (procod, proart, prodes, propve, propdi) VALUES
  (-1, 'ALINEACION', 'Alineación auto', 15000, 15000),
  (-2, 'ALINEACIONC', 'Alineación camioneta', 20000, 20000),
  (-3, 'DESCUENTO', 'Descuento', 10, 10);
INSERT INTO maefpa (fpacod, fpanom, fpacuo, fpaint) VALUES
  (1, 'Contado', 1, 0), (2, '3 cuotas', 3, 10), (3, '6 cuotas', 6, 20);
